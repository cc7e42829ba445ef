package x2;

import F2.N_2;
import F2.X_2;

import android.content.Context;

abstract class e_2 {
    /**
     * Returns a new builder on every call, so graphs are never shared.
     */
    public static v_2.a_2 a() {
        return new b_2();
    }

    /**
     * Built fully in the constructor, so a and c always see every provider set.
     */
    private static final class c_2 extends v_2 {
        private wa.a_2 A;
        private wa.a_2 o;
        private wa.a_2 p;
        private wa.a_2 q;
        private wa.a_2 r;
        private wa.a_2 s_2;
        private wa.a_2 t;
        private wa.a_2 u;
        private wa.a_2 v;
        private wa.a_2 w;
        private wa.a_2 x;
        private wa.a_2 y;
        private wa.a_2 z;
        private final c_2 n = this;

        private c_2(Context context) {
            i(context);
        }

        // Builds the providers in order; each one depends on those set before it
        private void i(Context context) {
            this.o = z2.a_2.a(k_2.a());
            this.p = z2.c_2.a(context);
            y2.j_2 contextFactory = y2.j_2.a(this.p, H2.c_2.a(), H2.d_2.a());
            this.q = contextFactory;
            this.r = z2.a_2.a(y2.l_2.a(this.p, contextFactory));
            s_2 = X_2.a(this.p, F2.g_2.a(), F2.i_2.a());
            t = z2.a_2.a(F2.h_2.a(this.p));
            // The same u instance is handed several times to the providers below.
            this.u = z2.a_2.a(N_2.a(H2.c_2.a(), H2.d_2.a(), F2.j_2.a(), s_2, t));
            D2.g_2 configFactory = D2.g_2.b(H2.c_2.a());
            v = configFactory;
            D2.i_2 storeFactory = D2.i_2.a(this.p, this.u, configFactory, H2.d_2.a());
            w = storeFactory;
            x = D2.d_2.a(this.o, this.r, storeFactory, this.u, this.u);
            y = E2.s.a(this.p, this.r, this.u, w, this.o, this.u, H2.c_2.a(), H2.d_2.a(), this.u);
            z = E2.w_2.a(this.o, this.u, w, this.u);
            // A wraps w_2 over x, y and z, so c returns the u_2 it builds.
            A = z2.a_2.a(w_2.a(H2.c_2.a(), H2.d_2.a(), x, y, z));
        }

        @Override
        F2.d_2 a() {
            return (F2.d_2) u.get();
        }

        @Override
        u_2 c() {
            return (u_2) A.get();
        }
    }

    private static final class b_2 implements v_2.a_2 {
        private Context context;

        @Override
        public v_2 a() {
            // b must run first; a uses whatever context b stored.
            z2.d_2.a(context, Context.class);
            return new c_2(context);
        }

        @Override
        public b_2 b(Context context) {
            this.context = (Context) z2.d_2.b(context);
            return this;
        }
    }
}
