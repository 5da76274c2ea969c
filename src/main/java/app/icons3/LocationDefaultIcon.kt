package app.icons3

import Q1.h_2
import Vf.l_2
import Vf.m_2
import e1.G_2
import e1.u0_2
import i1.d_2
import i1.f_2
import i1.o_2

val Util.LocationDefault: d_2
    get() = _locationDefault.value

private val _locationDefault: l_2<d_2> = m_2.b {
    d_2.a_2(
        "Prerequisites.LocationDefault", h_2(32.0f),
        h_2(33.0f), 32.0f, 33.0f
    ).apply {
        d(f_2().apply {
            // The head has radius 6 around (16, 13.5), spanning x 10 to 22 with its top at 7.5,
            // and the point is at (16, 25).
            j(22.0f, 13.5f)
            c(22.0f, 17.5f, 16.0f, 25.0f, 16.0f, 25.0f)
            c(16.0f, 25.0f, 10.0f, 17.5f, 10.0f, 13.5f)
            c(10.0f, 10.186f, 12.686f, 7.5f, 16.0f, 7.5f)
            c(19.314f, 7.5f, 22.0f, 10.186f, 22.0f, 13.5f)
            b()
        }.e(), o_2.a(), "", null, 1.0f, u0_2(G_2.b.a()), 1.0f, 1.5f, o_2.b(), o_2.c(), 4.0f)
        d(f_2().apply {
            // Ring of radius 2 on the same centre (16, 13.5); both paths recur unchanged in
            // LocationGranted and LocationIssue.
            j(14.0f, 13.5f)
            c(14.0f, 14.605f, 14.895f, 15.5f, 16.0f, 15.5f)
            c(17.105f, 15.5f, 18.0f, 14.605f, 18.0f, 13.5f)
            c(18.0f, 12.395f, 17.105f, 11.5f, 16.0f, 11.5f)
            c(14.895f, 11.5f, 14.0f, 12.395f, 14.0f, 13.5f)
            b()
        }.e(), o_2.a(), "", null, 1.0f, u0_2(G_2.b.a()), 1.0f, 1.5f, o_2.b(), o_2.c(), 4.0f)
    }
        .f()
}
