package mathparser;

import java.util.Stack;

/**
 * Represents a node in a parse tree. Each node holds:
 * <ul>
 * <li><b>String data --</b> an operator (+, -, *, /, ^ or **)
 *   or an operand, which is looked up in the symbol table
 * <li><b>ParseNode left --</b> left child of the node
 * <li><b>ParseNode right --</b> right child of the node
 * </ul>
 * <P>
 * Each leaf contains a data element and no children
 */

class ParseNode {
  public ParseNode left;
  public ParseNode right;
  public String    data;

  /**
   * Larger numbers bind tighter. Power, whether ^ or **, is highest.
   */
  private static final byte PRIPLUS = 1;
  private static final byte PRIMINUS = 1;
  private static final byte PRITIMES = 2;
  private static final byte PRIDIV = 2;
  private static final byte PRIPOW = 3;

  /**
   * Shared static state, set by MathParser before each tree is built.
   */
  private static SymbolTable symtable;
  private static Stack tokens;

  public ParseNode( String data ) {
    this.data = data;
  }

  public static void setLookup( SymbolTable ls ) {
    symtable = ls;
  }

  public static void setTokens( Stack s ) {
    tokens = s;
  }

  /**
   * Operand tokens get priority 0, so they never cause the tree to grow.
   */
  private static byte calcp( String ex ) {
    if( ex.equals( "+" ) ) {
      return  ParseNode.PRIPLUS;
    } else if( ex.equals( "-" ) ) {
      return  ParseNode.PRIMINUS;
    } else if( ex.equals( "*" ) ) {
      return  ParseNode.PRITIMES;
    } else if( ex.equals( "/" ) ) {
      return  ParseNode.PRIDIV;
    } else if( ex.equals( "^" ) || ex.equals( "**" ) ) {
      return ParseNode.PRIPOW;
    }
    return 0;
  }

  /**
   * <p>
   * Calculates all the values in the tree
   * @return value of the element
   */

  public double calculate() throws ParserException , TableException {
    // A missing child, caused by too many operators, shows up as a NullPointerException and is
    // reported as an imbalance.
    try {
      if( data.equals( "+" ) ) {
        return  left.calculate() + right.calculate();
      } else if( data.equals( "-" ) ) {
        return  left.calculate() - right.calculate();
      } else if( data.equals( "*" ) ) {
        return  left.calculate() * right.calculate();
      } else if( data.equals( "/" ) ) {
        return  left.calculate() / right.calculate();
      } else if( data.equals( "^" ) || data.equals( "**" ) ) {
         return Math.pow( left.calculate() , right.calculate() );
      } else {
        // A leaf is a variable name or a numeric literal. The symbol table resolves both.
        return  symtable.lookup( data );
      }
    } catch( NullPointerException e ) {
      throw new ParserException( "Operator/Operand Imbalance" );
    }
  }

  /**
   * Parses the expression into the tree structure and
   * returns it
   * @return parsed tree structure
   */

  public ParseNode parse( ParseNode parent , byte pri ) {
    // When a parent is given, this node is an operator. The parent becomes its left operand, and
    // the right operand is one token, extended only while the following operators have higher
    // priority.
    if( parent != null ) {
      this.left = parent;
      right = ( new ParseNode( ( String )tokens.pop() ) ).parse( null , calcp( this.data ) );
    }

    if( tokens.empty() ) {
      return  this;
    } else if( calcp( ( String )tokens.peek() ) > pri ) {
      return  ( new ParseNode( ( String )tokens.pop() ) ).parse( this , pri );
    } else{
      return  this;}
  }
}
