package mathparser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Represents a symbol table (similar to compilers) to
 * use as a lookup for variables and functions. It maintains
 * permanent and temporary symbol tables that store all the items
 * equated using =. When looking up variables, first look in
 * the temporary symbol table, then move on to the permanent table.
 * Functions are kept in a separate table.
 */


class SymbolTable {

  /**
   * The constants are added first, and the order matters. resetV and resetF only replace the
   * temporary and function tables, so NaNQ and PI survive a clear.
   */
  public SymbolTable() {
    initTab();
    resetF();
    resetV();
  }


  // pdata is the permanent table
  private Vector         pdata = new Vector( 50 );

  private Vector         tdata;
  private Vector         fdata;

  private void initTab() {
    // putting in values for NaN and PI
    addv( "NaNQ" , Double.NaN , true );
    addv( "PI" , Math.PI , true );
  }

  public void resetV() {
    tdata = null;
    tdata = new Vector( 10 );
  }

  public void resetF() {
    fdata = null;
    fdata = new Vector( 5 , 5 );
  }

  // findp(String) returns the permanent LookupItem for a key
  private LookupItem findp( String v ) {
    LookupItem curr;

    // looping through the lookup table to find the seg. value
    for( short i = 0; i < pdata.size(); i++ ) {
      curr = ( LookupItem )pdata.elementAt( i );
      // Names are matched without regard to case, so "pi" finds PI.
      if( v.equalsIgnoreCase( curr.getkey() ) ) {
        return  curr;
      }
    }
    return  null;
  }

  private LookupItem findt( String v ) {
    LookupItem curr;

    // looping through the lookup table to find the seg. value
    for( short i = 0; i < tdata.size(); i++ ) {
      curr = ( LookupItem )tdata.elementAt( i );
      if( v.equalsIgnoreCase( curr.getkey() ) ) {
        return  curr;
      }
    }

    return  null;
  }

  public Function findf( String v ) {
    Function curr;

    for( short i = 0; i < fdata.size(); i++ ) {
      curr =  ( Function )fdata.elementAt( i );
      if( v.equalsIgnoreCase( curr.getname() ) ) {
        return  curr;
      }
    }

    return  null;
  }

  /**
   * Temporary variables shadow permanent ones, and both shadow numeric literals. Any other string
   * is an unknown quantity.
   */
  public double lookup( String v ) throws TableException {
    LookupItem l;

    if( ( l = findt( v ) ) != null ) {
      return  l.getval();
    }
    if( ( l = findp( v ) ) != null ) {
      return  l.getval();
    } else {
      try {
        return  Double.valueOf( v ).doubleValue();
      } catch( NumberFormatException e ) {
        throw new TableException( "Unknown quantity: " + v );
      }
    }
  }

  /**
   * An existing key is updated in place, so each table keeps at most one entry per name, ignoring
   * case.
   */
  private void addv( String k , double v , boolean perm ) {
    LookupItem l = ( perm ? findp( k ) : findt( k ) );

    if( l != null ) {
      l.setval( v );
    } else if( perm ) {
      pdata.addElement( new LookupItem( k , v ) );
    } else {
      tdata.addElement( new LookupItem( k , v ) );
    }

  }

  private void addf( String k , String exp , String[] v ) {
    Function nfunc;

    if( ( nfunc =findf( k ) ) == null ) {
      fdata.addElement( new Function( k , exp , v ) );
    } else {
      nfunc.setf( exp );
      nfunc.setvars( v );
    }
  }

  // text is the text to be parsed, such as name(vars)=body
  public String addf( String text ) {
    // Uses the first "(" and the first ")". The body starts two characters after ")", skipping the
    // "=", and ends before any "!".
    int             fpi = text.indexOf( "(" );
    int             fei = text.indexOf( ")" );
    String          name;
    String[] fv;
    String nfunc;

    // With nothing after ")" there is no "=" and no body to read.
    if( fpi != -1 && fei != -1 && fei + 2 <= text.length() ) {
      name = text.substring( 0 , fpi );
      fv = Function.parseVars( text.substring( fpi + 1 , fei ) );
      nfunc = text.substring( fei + 2 , ( ( text.indexOf( "!" ) == -1
          ) ? text.length() : text.indexOf( "!" ) ) );
    } else {
      return  "No Variables";
    }

    // checks each variable and see if it's valid
    if( fv != null ) {
      for( byte i = 0; i < fv.length; i++ ) {
        // Each parameter must be written in double quotes, which stay part of its name. sub() then
        // replaces that quoted text in the body.
        if( !( fv[i].startsWith( "\"" ) && fv[i].endsWith( "\"" ) ) ) {
          return  ( "Invalid variable format" );
        }
      }
    }

    addf( name , nfunc , fv );
    return  ( "Function " + name + " added." );
  }

  // text is the text to be parsed, such as key=value
  // Takes in entries of the form:
  //  "key==value" -- evaluates expression, then stores in permanent table
  //  "key=value" -- evaluates expression, then stores in temporary table
  public String addv( String text , MathParser p ) {
    // vps = variable position start
    // pps = parsing position start
    // ppe = parsing position end

    int             vps = text.indexOf( "=" );
    int             pps;
    int             ppe;
    boolean         perm;
    String          key;
    String          val;

    double          dval;

    if( vps == -1 ){
      // return an error
      return ( "Variable must be equated to something" );}

    // A "==" anywhere in the text makes the entry permanent. The key is still everything before
    // the first "=".
    perm = ( text.indexOf( "==" ) != -1 );
    pps = ( perm ? vps + 2 : vps + 1 );
    // Text after "!" is ignored. For example, "x=2+3!note" stores 5 as x.
    ppe = ( ( text.indexOf( "!" ) == -1 ? text.length()
        : text.indexOf( "!" ) ) );

    key = text.substring( 0 , vps );
    val = text.substring( pps , ppe );

    // parsing of the value
    try {
      // evaluate value to obtain a number

      dval = p.parse( val );
      // Storing happens only after the value has been evaluated successfully. On failure the error
      // message is returned and nothing is stored.
      addv( key , dval , perm );
      return  "Stored " + dval + " as " + key;
    } catch( ParserException e ) {
      return  e.getMessage();
    }
  }

  /**
   * loads a table from another file/stream
   * Control characters:
   * - # is the comment indicator
   * - def signifies a definition
   * The format is:
   * key1=internal_expression
   * key2==internal_expression
   * def key3(var1,var2,var3,var4,...varN)=internal_expression
   * @param p is the parser used to parse
   */

  public void load( InputStream in , MathParser p ) throws IOException {
    // s is the string read from the file
    String          s;

    BufferedReader br = new BufferedReader(
        new InputStreamReader( new BufferedInputStream( in ) ) );

    while( ( s = br.readLine() ) != null ) {
      if( s == null ) {
        break;
      }
      // ignoring lines with #
      if( s.startsWith( "#" ) ) {
        continue;
      }

      // substring(3) leaves the space, and trim() removes it. For example, "def f(\"a\")=\"a\"*2"
      // adds f.
      if( s.startsWith( "def " ) ) {
        addf( s.substring( 3 ).trim() );
      } else {
        // Any line that is not a comment or a def is treated as an assignment. A blank line gives
        // the "must be equated" message, which is discarded.
        addv( s , p );
      }
    }
    return;
  }


  public String listFunc( String s ) {
    String          st = "";
    Function func;

    for( short i = 0; i < fdata.size(); i++ ) {
      func = ( Function )fdata.elementAt( i );
      // Filtering uses substring matching that respects case, unlike lookups. An empty filter
      // lists everything.
      if( func.getname().indexOf( s ) != -1 ) {
        st += func.getname() + "(";

        if( func.getvars() != null ) {
          String[] v = func.getvars();
          for( byte j = 0; j < v.length - 1; j++ ) {
            st += v[j] + ",";
          }
          st += v[v.length - 1];
        }
        st += ")=" + func.getf() + "\n";
      }
    }

    if( st.equals( "" ) ) {
      st = "No Functions Stored.\n";
    }
    return  st;
  }

  public String listVarsP( String s ) {
    String          str = "";
    LookupItem item;

    for( short i = 0; i < pdata.size(); i++ ) {
      item = ( LookupItem )pdata.elementAt( i );
      if( item.getkey().indexOf( s ) != -1 ) {
        str += item.getkey() + " = " + item.getval() + "\n";
      }
    }

    if( str.equals( "" ) ) {
      str = "No Permanent Variables Stored.\n";
    }
    return  str;
  }

  public String listVarsT( String s ) {
    String          str = "";
    LookupItem item;

    for( short i = 0; i < tdata.size(); i++ ) {
      item = ( LookupItem )tdata.elementAt( i );
      if( item.getkey().indexOf( s ) != -1 ) {
        str += item.getkey() + " = " + item.getval() + "\n";
      }
    }

    if( str.equals( "" ) ) {
      str = "No Temporary Variables Stored.\n";
    }
    return  str;
  }
}
