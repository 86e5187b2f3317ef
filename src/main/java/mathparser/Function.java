package mathparser;

import java.util.StringTokenizer;

/**
 * Represents a function. A function consists of 
 * a name, a body and optionally a parameter list
 */

class Function {
  private String   name;
  private String   body;
  private String[] vars;

  /**
   * Creates a new function with a name, body and parameter list
   * @param name name of the function
   * @param exp body of the function
   * @param v parameter list of the function
   */

  public Function( String name , String exp , String[] v ) {
    this.name = name;
    body = exp;
    vars = v;
  }

  /**
   * Splits a comma list into names. Empty input gives null, not an empty array, so sub() can match
   * a parameterless function.
   */
  public final static String[] parseVars( String fv ) {
    StringTokenizer izer;
    String[]        varslist;
    int             i = 0;

    // adds every variable to an array
    if( fv.equals( "" ) ) {
      return  null;
    }
    izer = new StringTokenizer( fv , "," , false );

    // countTokens skips empty fields, so "a,,b" gives two names, not three.
    varslist = new String[izer.countTokens()];

    while( izer.hasMoreTokens() ) {
      varslist[i++] = izer.nextToken();
    }
    return  varslist;
  }

  /**
   * returns the name of the function
   * @return name of the function
   */

  public final String getname() {
    return  name;
  }

  /**
   * returns the body of the function
   * @return body of the function
   */


  public final String getf() {
    return  body;
  }

  /**
   * returns the parameter list of the function
   * @return parameters of the function
   */

  public final String[] getvars() {
    return  vars;
  }

  /**
   * changes the body of the function
   * @param s new body of the function
   */

  public final void setf( String s ) {
    body = s;
  }

  /**
   * changes the parameter list of the function
   * @param v new parameters of the function
   */


  public final void setvars( String[] v ) {
    vars = v;
  }

  /**
   * substitutes the parameters of the function into the
   * mathematical body and returns the substituted expression
   * @param vals parameter values to substitute into the body
   * @return the substituted body
   */

  public final String sub( String[] vals ) throws FuncException {
    // Replaces every occurrence of each parameter name as plain text, in parameter order. A value
    // inserted for one name can be matched by a later name.
    int    pos;
    int    len;
    String text = this.body;

    // Null on both sides means a parameterless function, whose body is returned unchanged.
    if( vars == null && vals == null ) {
      return text;
    } else if( vars == null || vals == null || vars.length != vals.length ) {
      throw new FuncException( "Illegal number of parameters" );
    }

    // goes through body and substitutes parameters into it

    for( byte i = 0; i < vars.length; i++ ) {
      pos = text.indexOf( vars[i] );
      len = pos + ( vars[i] ).length();
      while( pos != -1 ) {
        text = text.substring( 0 , pos ) + vals[i] + text.substring( len );
        // continue searching right after the inserted value
        pos = text.indexOf( vars[i] , pos + vals[i].length() );
        len = pos + ( vars[i] ).length();
      }
    }
    return  text;
  }
}
