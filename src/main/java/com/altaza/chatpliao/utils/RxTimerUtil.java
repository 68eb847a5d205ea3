package com.altaza.chatpliao.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Rx timers whose ticks arrive on the main thread. cancel() called from inside doNext stops the
 * timer that is ticking; called anywhere else it stops every running timer.
 */
public class RxTimerUtil {

    private static final List<Disposable> sRunning = new ArrayList<>();
    /**
     * The timer whose doNext is running right now (ticks only run on the main thread).
     */
    private static Disposable sTicking;

    /**
     * Calls next.doNext(0) once after milliSeconds ms.
     */
    public static void timer(long milliSeconds, final IRxNext next) {
        start(Observable.timer(milliSeconds, TimeUnit.MILLISECONDS), next, true);
    }

    /**
     * Calls next.doNext(n) every milliSeconds ms with n = 0, 1, 2, ... until cancelled.
     */
    public static void interval(long milliSeconds, final IRxNext next) {
        start(Observable.interval(milliSeconds, TimeUnit.MILLISECONDS), next, false);
    }

    private static void start(Observable<Long> source, final IRxNext next, final boolean once) {
        final Disposable[] self = new Disposable[1];
        self[0] = source.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long number) {
                sTicking = self[0];
                try {
                    if (next != null) {
                        next.doNext(number);
                    }
                } finally {
                    sTicking = null;
                    if (once) {
                        remove(self[0]);
                    }
                }
            }
        });
        synchronized (sRunning) {
            sRunning.add(self[0]);
        }
    }

    private static void remove(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        disposable.dispose();
        synchronized (sRunning) {
            sRunning.remove(disposable);
        }
    }

    //取消订阅
    public static void cancel() {
        if (sTicking != null) {
            remove(sTicking);
            return;
        }
        List<Disposable> all;
        synchronized (sRunning) {
            all = new ArrayList<>(sRunning);
            sRunning.clear();
        }
        for (Disposable disposable : all) {
            disposable.dispose();
        }
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
