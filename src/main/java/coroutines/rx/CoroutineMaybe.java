/*
 * Forwards the observer given to b to the stored source in one of two ways, chosen by $r8$classId.
 */
package coroutines.rx;

public final class CoroutineMaybe extends io.reactivex.i_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object source;

    public /* synthetic */ CoroutineMaybe(Object source, int classId) {
        this.$r8$classId = classId;
        this.source = source;
    }

    @Override
    public final void b(io.reactivex.k_2 observer) {
        switch (this.$r8$classId) {
            case 0:
                // The observer gets the af.a object through onSubscribe before any work starts.
                // The cast sits inside the try, so a wrongly typed source is caught and passed to
                // emitter.b like any other Throwable.
                af.a emitter = new af.a(observer, 1);
                observer.onSubscribe(emitter);
                try {
                    kotlinx.coroutines.rx2.a rxMaybeCoroutine = (kotlinx.coroutines.rx2.a) this.source;
                    kotlinx.coroutines.rx2.RxMaybeKt.a(rxMaybeCoroutine.a, rxMaybeCoroutine.e, rxMaybeCoroutine.o, emitter);
                    return;
                } catch (Throwable error) {
                    fe.c_2.Y1(error);
                    emitter.b(error);
                    return;
                }
            default:
                // This cast sits outside any try, so a wrongly typed source throws
                // ClassCastException out of b.
                io.reactivex.q_2 upstream = (io.reactivex.q_2) this.source;
                ((io.reactivex.n_2) upstream).e(new ef.r_2(observer));
                return;
        }
    }
}
