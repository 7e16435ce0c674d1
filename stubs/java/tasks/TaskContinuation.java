// Stand-in for the Tasks library's Continuation (not served here), under the name the code uses; see README.
package tasks;

public interface TaskContinuation<T> {
    Object then(T task) throws Exception;
}
