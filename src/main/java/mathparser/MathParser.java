package mathparser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EmptyStackException;
import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * The MathParser class is a mathematical 
 * expression parsing program. It allows you to enter expressions
 * such as "3+2" and get the appropriate results. It also
 * allows you to store information, and create functions for 
 * future use.
 */


public class MathParser {
  /**
   * Tokens split only on these characters, and the delimiters themselves come back as tokens.
   * parse() removes all whitespace before the split, so names and numbers come without spaces.
   */
  private static final String delims = "+-*/()^";
  /**
   * Static, so every MathParser shares one table. Constructing a new parser clears the functions
   * and temporary variables of all the others.
   */
  private static SymbolTable symtable = new SymbolTable();

  /**
   * creates a new MathParser; also clears temporary
   * Variables and Functions
   */

  public MathParser() {
    ParseNode.setLookup( symtable );
    clearAll();
  }

  /**
   * Reads tokens until the input ends or, when bracket is true, until the matching ")". The result
   * is a value; parse() wraps any error in a ParserException.
   */
  private double parseRec( StringTokenizer pstring , boolean bracket )
      throws ParserException , TableException , FuncException {

    Stack           instack = new Stack();
    Stack           outstack = new Stack();
    Function nfunc;
    String fvars;
    String token = null;
    String token2;
    // True when the previous token was an operator, or at the start. This is how a leading "-" is
    // told apart from subtraction.
    boolean         operator = true;

    try {

      while( true ) {
        if( !pstring.hasMoreTokens() ) {
          if( bracket ) {
            throw new ParserException( "Too Few Brackets" );
          }
          break;
        }
        token = pstring.nextToken();

        if( token.equals( "*" ) ) {
          // Two "*" tokens in a row form "**", the power operator. Otherwise the single "*" is
          // pushed here and the following token goes on through the checks.
          token2 = pstring.nextToken();

          if( token2.equals( "*" ) ) {
            token += token2;
          } else {
            instack.push( token.trim() );
            token = token2;
            operator = true;
          }
        }

        if( ( nfunc = symtable.findf( token ) ) != null ) {
          // A function call must be name(args). The arguments are joined without any bracket
          // nesting, so the first ")" ends the list.
          if( ( pstring.nextToken() ).equals( "(" ) ) {
            fvars = "";

            while( !( token = pstring.nextToken() ).equals( ")" ) ) {
              fvars += token;
            }
          } else {
            throw new FuncException( "No Parameters" );
          }

          // The body, with values substituted, is evaluated by a full nested parse, and the result
          // is pushed as its decimal string.
          instack.push( Double.toString( parse( nfunc.sub( Function.parseVars( fvars ) ) ) ) );
          operator = false;

          continue;
        }

        // A unary minus becomes "-1 *". For example, "-3" is pushed as -1, *, 3.
        if( token.equals( "-" ) && operator == true ) {
          instack.push( "-1" );
          instack.push( "*" );

          continue;
        }

        // checks to see whether it is an OPERATOR

        if( token.equals( "-" ) || token.equals( "+" ) || token.equals( "*" )
            || token.equals( "/" ) || token.equals( "^" ) || token.equals( "**" ) ) {
          operator = true;
        } else {
          operator = false;
        }

        // if next item is a bracket
        // do a recursive parse of the bracket contents

        if( token.equalsIgnoreCase( "sqrt" ) ) {
          if( pstring.nextToken().equals( "(" ) ) {
            double temp = parseRec( pstring , true );
            // The check includes 0, so sqrt(0) gives 0.
            if( temp >= 0.0 ){
              token = String.valueOf( Math.sqrt( temp ) );}
            else{
              throw new ParserException( "Sqrt only accepts positive operands" );}
          } else{
            throw new ParserException( "Improper use of sqrt" );
          }
        } else if( token.equalsIgnoreCase( "log" ) ) {
           if( pstring.nextToken().equals( "(" ) ){
	    double temp = parseRec( pstring , true );
	    // 0 passes the check, and log(0) returns negative infinity; parse() then reports an
	    // infinite result.
	    if( temp >= 0.0 ){
	      token = String.valueOf( Math.log( temp ) );
            } else{
	      throw new ParserException( "Log only accepts positive operands" );}
          } else{
	    throw new ParserException( "Improper use of log" );}
        } else if( token.equalsIgnoreCase( "exp" ) ) {
          if( pstring.nextToken().equals( "(" ) ) {
            token = String.valueOf( Math.exp ( parseRec( pstring, true ) ) );
          } else {
            throw new ParserException( "Improper use of exp" );
          }
        } else if( token.equalsIgnoreCase( "sin" ) ) {
          if( pstring.nextToken().equals( "(" ) ) {
            token = String.valueOf( Math.sin ( parseRec( pstring, true ) ) );
          } else {
            throw new ParserException( "Improper use of sin" );
          }
        } else if( token.equalsIgnoreCase( "cos" ) ) {
          if( pstring.nextToken().equals( "(" ) ) {
            token = String.valueOf( Math.cos ( parseRec( pstring, true ) ) );
          } else {
            throw new ParserException( "Improper use of cos" );
          }
        } else if( token.equalsIgnoreCase( "tan" ) ) {
          if( pstring.nextToken().equals( "(" ) ) {
            token = String.valueOf( Math.tan ( parseRec( pstring, true ) ) );
          } else {
            throw new ParserException( "Improper use of tan" );
          }
        } else if( token.equalsIgnoreCase( "asin" ) ) {
          if( pstring.nextToken().equals( "(" ) ) {
            double temp = parseRec( pstring , true );
            if(temp <= 1.0 && temp >= -1.0){
              token = String.valueOf( Math.asin( temp ) );}
            else{
              throw new ParserException( "Asin operands must be in [-1,1]" );}
          } else {
            throw new ParserException( "Improper use of asin" );
          }
        } else if( token.equalsIgnoreCase( "acos" ) ) {
          if( pstring.nextToken().equals( "(" ) ) {
            double temp = parseRec( pstring , true );
            if(temp <= 1.0 && temp >= -1.0){
              token = String.valueOf( Math.acos( temp ) );}
            else{
              throw new ParserException( "Acos operands must be in [-1,1]" );}
          } else {
            throw new ParserException( "Improper use of acos" );
          }
        } else if( token.equalsIgnoreCase( "atan" ) ) {
          if( pstring.nextToken().equals( "(" ) ) {
            token = String.valueOf( Math.atan ( parseRec( pstring, true ) ) );
          } else {
            throw new ParserException( "Improper use of atan" );
          }
        }
        // if found bracket
        if( token.equals( "(" ) ) {
          // A bracketed group is evaluated right away and takes the place of one operand.
          token = String.valueOf ( parseRec( pstring , true ) );
        } else if(token.equals(")") && bracket){
          // found bracket; with bracket on
          // meaning we've done our job
          break;
        } else if(token.equals(")") && !bracket){
          // found bracket; without bracket on
          // complain about too many brackets
          throw new ParserException("Too Many Brackets");
        } else if( ( token.endsWith( "E" ) || token.endsWith( "e" ) ) &&
            Character.isDigit( ( ( token.length() == 1 )
            ? 'e' : token.charAt( token.length()-2 ) ) ) ) {

          // scientific notation
          // if next type is + or -, append rest of number to token
          token2 = pstring.nextToken();

          if( token2.equals( "+" ) || token2.equals( "-" ) ) {
            // The tokenizer splits "1e+5" into "1e", "+" and "5", so they are joined again here. A
            // trailing "e" after a digit must be followed by a sign.
            token += token2 + pstring.nextToken();
          } else {
            throw new ParserException( "Exponentiation Format Error" );
          }
        }

        // Everything reaching this point is an operand or a binary operator. Function results are
        // already numbers.
        instack.push( token.trim() );
      }
    } // end of try

    catch( NoSuchElementException e ) {
      // Any nextToken call that runs past the end of the input ends up here.
      throw new ParserException( "Incomplete Expression" );
    }

    // Reversing the stack puts the first token on top for ParseNode, which pops tokens from left
    // to right.
    while( !instack.empty() ) {
      outstack.push( instack.pop() );
    }

    try {
      // The tokens are handed over through a static field, so parsing is not reentrant across
      // threads.
      ParseNode.setTokens( outstack );

      ParseTree tree = new ParseTree( ( new ParseNode(
          ( String )outstack.pop() ) ).parse( null , ( byte )0 ) );

      return  tree.calculate();
    } catch( EmptyStackException e ) {
      throw new ParserException( "Nothing to calculate" );
    }
  } // end of parseRec()

  /**
   * parses a mathematical expression and returns the result;
   * does the parsing by breaking up the expression into a tree-like
   * structure using the expression's tokens for precedence and
   * breaking it up for easier parsing
   * <P>
   * @param pstring mathematical expression to evaluate
   * @return value of the expression
   * @see ParseNode
   * @see ParseTree
   */

  public double parse( String pstring ) throws ParserException {
    // Splits on operators and brackets and keeps the delimiters as tokens. For example, "2*(3+4)"
    // gives 2, *, (, 3, +, 4, ).
    StringTokenizer izer = new StringTokenizer( pstring.replaceAll( "\\s" , "" ) , delims ,
        true );
    double          val;

    try {
      // parseRec is a recursive parsing function

      val = parseRec( izer , false );

      // Infinity and NaN results are rejected. This includes division by zero and the stored NaNQ
      // value.
      if( Double.isInfinite( val ) ) {
        throw new ParserException( "Infinite Result" );
      } else if( Double.isNaN( val ) ) {
        throw new ParserException( "Result Not a Number" );
      }
    } catch( ParserException e ) {
      throw new ParserException( "In \"" + pstring + "\": " +
          "Invalid Syntax: " + e.getMessage() );
    } catch( TableException e ) {
      // unknown quantity, for example
      throw new ParserException( "In \"" + pstring + "\": " +
          e.getMessage() );
    } catch( FuncException e ) {
      throw new ParserException( "In \"" + pstring + "\": " +
          "Function Syntax: " + e.getMessage() );
    }

    return  val;
  } // end of parse()

  /**
   * loads variables and functions from an InputStream
   * @param stream InputStream to read variables/functions from
   */


  public void loadStream( InputStream stream ) throws IOException {
    symtable.load( stream , this );
  }

  /**
   * loads variables and functions from a file
   * @param file file to read variables/functions from
   */

  public void loadFile( String file ) throws IOException {
    FileInputStream stream = null;
    try {
      stream = new FileInputStream( file );
      symtable.load( stream , this );
    } catch( IOException e ) {
      System.out.println( "Non-existant table: " + file );
    } finally {
      if( stream != null ) {
        stream.close();
      }
    }
  }

  /** deletes all the temporary variables **/
  public final void clearVars() {
    symtable.resetV();
  }

  /** deletes all stored functions **/
  public final void clearFunc() {
    symtable.resetF();
  }

  /** deletes all temporary variables and functions **/
  public final void clearAll() {
    clearFunc();
    clearVars();
  }

  /**
   * returns the list of permanent variables
   * @return permanent variable list
   */

  public final String listVarsP( String s ) {
    return  symtable.listVarsP( s );
  }


  /**
   * returns the list of temporary variables
   * @return temporary variable list
   */

  public final String listVarsT( String s ) {
    return  symtable.listVarsT( s );
  }

  /**
   * returns the list of variables
   * @return variable list
   */

  public final String listVars( String s ) {
    // Permanent entries are listed before temporary ones, each with its own "none stored" line
    // when empty.
    return  listVarsP( s ) + listVarsT( s );
  }

  /**
   * returns the list of functions
   * @return function list
   */

  public final String listFunc( String s ) {
    return  symtable.listFunc( s );
  }

  /**
   * defines a variable from a mathematical expression
   * and stores it in the table along with its value
   * <P>
   * Takes in entries of the form:
   * "name==value" -- evaluates expression, then stores in permanent table
   * "name=value" -- evaluates expression, then stores in temporary table
   *
   * @param text entries of the form: "variable=value"
   *             for use in future expressions
   */

  public final String addVars( String text ) {
    return  symtable.addv( text , this );
  }

  /**
   * defines a function and stores it in the table
   * <p>
   * Takes in names of the form:
   *   "name(var1,var2,var3,...varN)=Expression"
   * @param text textual description of the function
   */

  public final String addFunc( String text ) {
    return  symtable.addf( text );
  }
}
