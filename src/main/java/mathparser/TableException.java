package mathparser;

/**
 * Represents an error in the symbol table
 */

class TableException extends Exception {
  /**
   * Raised for lookups that fail; parse() passes its message on inside a ParserException.
   */
  public TableException() {
    super();
  }

  public TableException( String s ) {
    super( s );
  }
}
