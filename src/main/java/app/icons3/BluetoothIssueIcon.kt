package app.icons3

import Q1.h_2
import Vf.l_2
import Vf.m_2
import e1.G_2
import e1.i0_2
import e1.u0_2
import e1.v0_2
import i1.d_2
import i1.f_2
import i1.o_2

val Util.BluetoothIssue: d_2
    get() = _bluetoothIssue.value

private val _bluetoothIssue: l_2<d_2> = m_2.b {
    d_2.a_2(
        "BluetoothIssue", h_2(32.0f),
        h_2(32.0f), 32.0f, 32.0f
    ).apply {
        // Badge: filled circle with an exclamation mark
        d(f_2().apply {
            // Circle of radius 7 centred on (7, 7), spanning 0 to 14 on both axes; 3.134 and
            // 10.866 are 7 ∓ 3.866.
            j(7.0f, 14.0f)
            c(10.866f, 14.0f, 14.0f, 10.866f, 14.0f, 7.0f)
            c(14.0f, 3.134f, 10.866f, 0.0f, 7.0f, 0.0f)
            c(3.134f, 0.0f, 0.0f, 3.134f, 0.0f, 7.0f)
            c(0.0f, 10.866f, 3.134f, 14.0f, 7.0f, 14.0f)
            b()
            // Dot of the mark, 1.714 across (6.143 to 7.857) and centred on x = 7.
            j(6.395f, 9.766f)
            c(6.227f, 9.943f, 6.143f, 10.156f, 6.143f, 10.404f)
            c(6.143f, 10.528f, 6.166f, 10.644f, 6.213f, 10.752f)
            c(6.259f, 10.86f, 6.322f, 10.953f, 6.4f, 11.03f)
            c(6.479f, 11.108f, 6.57f, 11.17f, 6.673f, 11.216f)
            c(6.777f, 11.262f, 6.886f, 11.286f, 7.0f, 11.286f)
            c(7.236f, 11.286f, 7.438f, 11.197f, 7.606f, 11.019f)
            c(7.773f, 10.841f, 7.857f, 10.628f, 7.857f, 10.381f)
            c(7.857f, 10.133f, 7.772f, 9.924f, 7.6f, 9.754f)
            c(7.429f, 9.584f, 7.229f, 9.499f, 7.0f, 9.499f)
            c(6.765f, 9.499f, 6.563f, 9.588f, 6.395f, 9.766f)
            b()
            // Bar of the mark, 1.286 wide (6.357 to 7.643), from y 3 to 8.64, leaving about 0.86
            // above the dot's top at 9.499.
            j(6.357f, 8.64f)
            f(7.643f)
            n(3.0f)
            f(6.357f)
            n(8.64f)
            b()
        }.e(), i0_2.a.a(), "", u0_2(G_2.b.a()), 1.0f, null, 1.0f, 0.0f, o_2.b(), o_2.c(), 4.0f)

        // Clips the following stroke away from the badge
        a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, f_2().apply {
            // Arc of radius 9 around the badge centre (7, 7): 16 − 7 = 9 against the badge's 7, so
            // the stroke stops 2 units short of the badge.
            j(7.0f, 16.0f)
            c(11.971f, 16.0f, 16.0f, 11.971f, 16.0f, 7.0f)
            c(16.0f, 5.948f, 15.819f, 4.938f, 15.488f, 4.0f)
            f(28.0f)
            n(28.0f)
            f(4.0f)
            n(15.488f)
            c(4.938f, 15.819f, 5.948f, 16.0f, 7.0f, 16.0f)
            b()
        }.e())

        d(f_2().apply {
            // Spine at x = 16.5 between y 7.241 and 24.759; the path starts at (11, 10.5) and ends
            // at (11, 21.5), and unlike the paths above it has no b() call.
            j(11.0f, 10.5f)
            h(20.929f, 20.429f)
            c(20.968f, 20.468f, 20.968f, 20.532f, 20.929f, 20.571f)
            h(16.671f, 24.829f)
            c(16.608f, 24.892f, 16.5f, 24.848f, 16.5f, 24.759f)
            n(7.241f)
            c(16.5f, 7.152f, 16.608f, 7.108f, 16.671f, 7.171f)
            h(20.929f, 11.429f)
            c(20.968f, 11.468f, 20.968f, 11.532f, 20.929f, 11.571f)
            h(11.0f, 21.5f)
        }.e(), o_2.a(), "", null, 1.0f, u0_2(G_2.b.a()), 1.0f, 1.5f, v0_2.a.b(), o_2.c(), 4.0f)
        g()
    }
        .f()
}
