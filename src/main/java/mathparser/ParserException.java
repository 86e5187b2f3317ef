/*
 * Public checked exception; parse() wraps syntax, table and function errors into its message.
 */
package mathparser;

public class ParserException extends Exception {
  public ParserException( String s ) {
    super( s );
  }
}
