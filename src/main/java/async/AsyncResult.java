package async;

/**
 * What ListContract.fetchItems returns; no caller reads it, so it declares no member.
 */
public interface AsyncResult<T> {
}
