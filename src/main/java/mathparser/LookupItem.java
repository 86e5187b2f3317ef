/*
 * Mutable name/value pair held in SymbolTable's vectors; setval updates a redefined variable in
 * place, keeping its key.
 */
package mathparser;

class LookupItem {
  private String key;
  private double val;

  public LookupItem ( String k , double v ) {
    key = k;
    val = v;
  }

  public final String getkey() {
    return  key;
  }

  public final double getval() {
    return  val;
  }

  public final void setval( double d ) {
    val = d;
  }
}
