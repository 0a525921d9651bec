/*
 * Runs one cleanup pass on a DiskLruCache as a Kotlin suspend lambda: invoke builds a fresh task
 * through create and runs invokeSuspend at once. The pass holds the cache's monitor, the same lock
 * CacheSnapshot.close takes, so it never overlaps other synchronized cache work. It does nothing
 * once the cache is closed or before it is initialized. I/O failures are recorded in the cache's
 * flags rather than thrown.
 */
package app.cache;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okio.Okio;

/** Trims the cache and rebuilds its journal when needed. */
public final class CleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiskLruCache cache;

    public CleanupTask(DiskLruCache cache, Continuation completion) {
        super(2, completion);
        this.cache = cache;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((CleanupTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object input, Continuation completion) {
        return new CleanupTask(this.cache, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        synchronized (this.cache) {
            if (this.cache.initialized && !this.cache.closed) {
                try {
                    this.cache.trimToSize();
                } catch (IOException e) {
                    // A failed trim is only flagged; the journal rebuild below is still tried.
                    this.cache.mostRecentTrimFailed = true;
                }

                try {
                    // The rebuild runs only once enough redundant operations pile up, for example
                    // when redundantOpCount reaches REBUILD_AT.
                    if (this.cache.redundantOpCount >= DiskLruCache.REBUILD_AT) {
                        this.cache.rebuildJournal();
                    }
                } catch (IOException e) {
                    this.cache.mostRecentRebuildFailed = true;
                    // After a failed rebuild, later journal writes go to a sink that discards
                    // them, so they do not throw.
                    this.cache.journalWriter = Okio.buffer(Okio.blackhole());
                }

                return Unit.INSTANCE;
            } else {
                return Unit.INSTANCE;
            }
        }
    }
}
