package mathparser;

/**
 * Represents a parse tree for an operation
 */


class ParseTree {
  /**
   * Thin wrapper; evaluation is done entirely by the root node.
   */
  private ParseNode root;

  public ParseTree( ParseNode root ) {
    this.root = root;
  }

  public double calculate() throws ParserException , TableException {
    return  root.calculate();
  }
}
