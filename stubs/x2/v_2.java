// Stand-in for the transport runtime's component (TransportRuntimeComponent) that x2.e_2 builds:
// a() gives its event store, c() its runtime; a_2 is its builder.
package x2;

import android.content.Context;

abstract class v_2 {
    abstract F2.d_2 a();

    abstract u_2 c();

    interface a_2 {
        v_2 a();

        a_2 b(Context context);
    }
}
