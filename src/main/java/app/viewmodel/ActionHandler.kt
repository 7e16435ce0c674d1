/*
 * Adapts one target object to several callback interfaces. Each callback casts target to the type
 * it needs and forwards the call to it, while kind selects which branch of zza(param) runs. The
 * secondary constructors fix kind 4 for a tr1 and kind 10 for a qa2, and neither value matches a
 * specific zza branch.
 */
package app.viewmodel

import android.content.Context
import com.google.android.gms.internal.ads.aa2
import com.google.android.gms.internal.ads.aw
import com.google.android.gms.internal.ads.b50
import com.google.android.gms.internal.ads.ch0
import com.google.android.gms.internal.ads.e9_2
import com.google.android.gms.internal.ads.ek0
import com.google.android.gms.internal.ads.f50
import com.google.android.gms.internal.ads.h20
import com.google.android.gms.internal.ads.h92
import com.google.android.gms.internal.ads.hm0
import com.google.android.gms.internal.ads.i50
import com.google.android.gms.internal.ads.ky0
import com.google.android.gms.internal.ads.lo0
import com.google.android.gms.internal.ads.ly0
import com.google.android.gms.internal.ads.nr1
import com.google.android.gms.internal.ads.oq0
import com.google.android.gms.internal.ads.pp
import com.google.android.gms.internal.ads.pr1
import com.google.android.gms.internal.ads.q20
import com.google.android.gms.internal.ads.qa2
import com.google.android.gms.internal.ads.ra2
import com.google.android.gms.internal.ads.sf1
import com.google.android.gms.internal.ads.tr1
import com.google.android.gms.internal.ads.w01
import com.google.android.gms.internal.ads.xm0
import com.google.android.gms.internal.ads.zzcbc
import com.google.android.gms.internal.ads.zzdmo
import com.google.android.gms.internal.ads.zzedj
import com.google.android.gms.internal.ads.zzfek
import i5.h0_2
import k5.s_2
import p4.x1_2

class ActionHandler(val target: Any, val kind: kotlin.Int) :
    s_2,
    i50<Any?>,
    nr1<Void?>,
    hm0,
    ky0<Any?>,
    ch0<Any?>,
    lo0,
    oq0<Any?> {

    constructor(future: tr1<*>) : this(future, 4)

    constructor(source: qa2) : this(source, 10)

    /**
     * d and g both remove target from q20.l, so it leaves that collection whether the callback
     * reports a result or a failure.
     */
    override fun d(result: Void?) {
        q20.l.remove(target as tr1<*>)
    }

    /**
     * Every read and write of state's D, y, C and w happens while holding state.x, so two
     * concurrent calls cannot both pass the y check.
     */
    override fun e(request: zzcbc): tr1<*>? {
        val state = (target as ly0).b

        // Which request field is used depends on what pp.c.e() returns.
        val rewardedAdRequestInfo = if (pp.c.e() as Boolean) request.D else request.F
        val variableSettable = state.x

        synchronized(variableSettable) {
            // only states 1 and 3 may start a load; an ongoing one returns its future
            if (state.D == 1 || state.D == 3) {
                if (state.y) {
                    return state.w
                }
                // D becomes 3 and y becomes true before B.v() is called, so a later call returns
                // the same w without calling v() again. e9_2 is registered on w with executor
                // b50.f.
                state.D = 3
                state.y = true
                state.C = rewardedAdRequestInfo
                val rewardedAdManager = state.B
                rewardedAdManager.v()
                state.w.d(e9_2(state, 5), b50.f)
                return state.w
            } else {
                // Any D other than 1 or 3 gets a new pr1 built around zzedj(2) instead of w.
                return (pr1(
                    zzedj(2)
                ))
            }
        }
    }

    override fun g(e: Throwable?) {
        q20.l.remove(target as tr1<*>)
    }

    /**
     * A throwable from C1 is wrapped in zzfek, and the outer catch turns it into zzdmo carrying
     * the original throwable as its cause. A zzfek thrown by b(flag) is converted to zzdmo the
     * same way.
     */
    @Throws(zzdmo::class)
    override fun i(flag: Boolean, context: Context?, extra: ek0?) {
        val target = this.target as w01
        try {
            (target.b as sf1).b(flag)
            val b = target.b as sf1
            try {
                b.a.C1(t5.b_2(context))
            } catch (e: Throwable) {
                throw zzfek(e)
            }
        } catch (e: zzfek) {
            throw zzdmo(e.cause)
        }
    }

    /**
     * Kind 3 passes param to f50.a, kind 5 hands target as a String to xm0.M, and kind 9 passes
     * request.g to h20.q.
     */
    override fun zza(param: Any?) {
        when (kind) {
            3 -> {
                (target as f50).a(param as aw?)
            }
            5 -> {
                val target = this.target as String
                (param as xm0).M(target)
            }
            9 -> {
                kotlin.run {
                    val request = target as aa2
                    val adValue = param as h20
                    val responseInfo = h92.Y
                    adValue.q(request.g)
                }
            }
            else -> {
                val payload = param as ra2?
            }
        }
    }

    /**
     * Any throwable from zzh is rethrown wrapped in zzfek.
     */
    @Throws(zzfek::class)
    override fun zza(): x1_2 {
        val target = this.target as sf1
        try {
            return target.a.zzh()
        } catch (e: Throwable) {
            throw zzfek(e)
        }
    }

    override fun a(): Boolean {
        return (target as h0_2).b()
    }
}
