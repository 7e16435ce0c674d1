// Stand-in for the Tasks library's TaskCompletionSource (not served here), under the name the code uses; see README.
package tasks;

public interface ResultSource {
    void setResult(Object result);

    void setException(Exception exception);
}
