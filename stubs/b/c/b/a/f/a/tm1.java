// Stand-in for the Play services value type that util.Utils stores in a map (not served here).
package b.c.b.a.f.a;

public class tm1 {
}
