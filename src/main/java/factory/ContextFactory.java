package factory;

import android.content.Context;

import java.util.Set;

import exceptions.InitializationException;
import exceptions.UnavailableException;

import impl.DefaultFactory;

import service.Factory;

public final class ContextFactory implements Factory.Provider {
    public static final ContextFactory INSTANCE = new ContextFactory();

    public ContextFactory() {
    }

    @Override
    public final Factory create(Context context, Object config, Set set) throws InitializationException {
        try {
            // The only checked failure create declares is InitializationException.
            return new DefaultFactory(context, config, set);
        } catch (UnavailableException e) {
            // The UnavailableException is kept as the cause.
            throw new InitializationException(e);
        }
    }
}
