package app.codec;

import common.RawText;
import common.Serializer;
import common.StringUtils;
import components.Binder;
import components.Resolver;
import factory.ContextFactory;
import factory.ContextSource;
import flags.Constants;
import flags.Holder;
import flags.Provider;
import lists.ListUtils;
import registry.AppRegistry;
import store.Store;
import vision.text.TextResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/* Shared instances implementing the serializer, provider, context factory and binder interfaces */
public class SerializerFactory implements Serializer, Provider, ContextFactory, Binder {

    /**
     * The three shared instances are built by the same empty constructor, so they differ only by
     * identity.
     */
    public static final SerializerFactory primary = new SerializerFactory();
    public static final SerializerFactory secondary = new SerializerFactory();
    public static final SerializerFactory tertiary = new SerializerFactory();

    /**
     * Static and never set here, so it stays false until code elsewhere sets it.
     */
    public static boolean enabled;

    public SerializerFactory() {}

    /**
     * The arguments are ignored, so this builds the same object as the no-argument constructor.
     */
    public SerializerFactory(int value, float x, float y) {}

    public SerializerFactory(ContextSource source) {}

    /* returns the id of the registry's session; the holder read only loads Constants */
    @Override
    public Object buildRequest() {
        Holder<Long> holder = Constants.longHolder;
        return AppRegistry.INSTANCE.getSession().getId();
    }

    @Override
    public Object newMap() {
        // LinkedHashMap keeps keys in insertion order.
        return new LinkedHashMap<>();
    }

    /* builds a text element; empty text becomes "" and an empty language "und" */
    @Override
    public Object convert(Object value) {
        // Any value that is not a RawText throws ClassCastException here.
        RawText rawText = (RawText) value;
        // The same list is passed both joined and as-is, so the joined text and the element list
        // always match.
        List elements = ListUtils.toList(rawText.elements);
        return new TextResult.TextElement(
                StringUtils.isNullOrEmpty(rawText.text) ? "" : rawText.text,
                ListUtils.join(elements),
                elements,
                StringUtils.isNullOrEmpty(rawText.language) ? "und" : rawText.language
        );
    }

    /* builds a Store from all Store.Key entries of the resolver */
    @Override
    public Object createFromContext(Resolver resolver) {
        Set<Store.Key> all = resolver.getAll(Store.Key.class);
        return new Store(all);
    }
}
