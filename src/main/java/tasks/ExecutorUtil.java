package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

/** A step of a task chain: each continuation starts once the step before it has finished. */
public final class ExecutorUtil {

    /** Runs after a step, given that step. */
    public interface Continuation {
        Object then(ExecutorUtil task) throws Exception;
    }

    private final CompletableFuture<Object> done;

    private ExecutorUtil(CompletableFuture<Object> done) {
        this.done = done;
    }

    /** Runs the task at once on the calling thread; a failure ends the step as well. */
    public static ExecutorUtil call(Callable<?> task) {
        CompletableFuture<Object> done = new CompletableFuture<>();
        try {
            done.complete(task.call());
        } catch (Exception e) {
            done.completeExceptionally(e);
        }
        return new ExecutorUtil(done);
    }

    /** Runs next on the executor after this step; its result ends the new step. */
    public ExecutorUtil continueWith(Continuation next, Executor executor, Object cancellationToken) {
        return new ExecutorUtil(done.handleAsync((result, failure) -> {
            try {
                return next.then(this);
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        }, executor));
    }

    /** Like continueWith, but next returns a step, and the new step ends when that one does. */
    public ExecutorUtil continueWithTask(Continuation next, Executor executor, Object cancellationToken) {
        return new ExecutorUtil(continueWith(next, executor, cancellationToken).done
                .thenCompose(step -> ((ExecutorUtil) step).done));
    }
}
