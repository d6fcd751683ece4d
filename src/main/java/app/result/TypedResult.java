package app.result;

import core.Wrapper;

/**
 * A Result that is also a Wrapper.
 */
public interface TypedResult<R> extends Result<R>, Wrapper<R> {

}
