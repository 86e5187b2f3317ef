/*
 * Checked exception thrown on wrong function parameter counts or a missing parameter list.
 */
package mathparser;

class FuncException extends Exception {
  public FuncException() {
    super();
  }

  public FuncException( String s ) {
    super( s );
  }
}
