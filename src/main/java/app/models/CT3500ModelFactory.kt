package app.models

/**
 * The Kotlin callers' form of [CT3500Model]'s constructor: positional (title, value, icon) with
 * iconType (the right button type) and viewType by name, defaults as in the Java constructor. The
 * title is a CharSequence so that a call giving all five arguments in order stays with the
 * constructor.
 */
fun CT3500Model(
    title: CharSequence? = "",
    value: String? = "",
    icon: Int? = null,
    iconType: Int = 0,
    viewType: Int = -1,
): CT3500Model = CT3500Model(title?.toString(), value, icon, iconType, viewType, 0)
