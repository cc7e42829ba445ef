package x2;

import E2.r_2;

public final class w_2 implements z2.b_2 {
    private final wa.a_2 a;
    private final wa.a_2 b;
    private final wa.a_2 c;
    private final wa.a_2 d;
    private final wa.a_2 e;

    public w_2(wa.a_2 a, wa.a_2 b, wa.a_2 c, wa.a_2 d, wa.a_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public static w_2 a(wa.a_2 a, wa.a_2 b, wa.a_2 c, wa.a_2 d, wa.a_2 e) {
        return new w_2(a, b, c, d, e);
    }

    public static u_2 c(H2.a_2 a, H2.a_2 b, D2.e_2 c, r_2 d, E2.v_2 e) {
        return new u_2(a, b, c, d, e);
    }

    /**
     * Resolves all five providers on each call, a to e left to right, and builds a new u_2.
     */
    @Override
    public u_2 get() {
        return c((H2.a_2) a.get(), (H2.a_2) b.get(), (D2.e_2) c.get(), (r_2) d.get(), (E2.v_2) e.get());
    }
}
