/*
 * Holds an immutable set of span attributes: foreground, font size, weight, style, synthesis,
 * family and feature settings, letter spacing, baseline shift, geometric transform, locales,
 * background, decoration, shadow and draw style. Three constructors chain: the bitmask one
 * substitutes defaults, the long-color one wraps the color and fixes draw style to null, and the
 * full one assigns fields. Equality is split into a text group and a decoration group, and equals
 * needs both to match. merge overlays another style through SpanStyleOps.copy, and hashCode and
 * toString walk every field in declaration order.
 */
package unnamed;

public final class SpanStyle implements StyleBase {
    /**
     * Foreground paint; hashCode, toString and merge call its color, brush and alpha accessors, so
     * it must be non-null.
     */
    public final ForegroundStyle color;
    /**
     * Packed text-unit value, compared with TextUnits.equal and printed with TextUnits.format
     * rather than as a raw long; letterSpacing is handled the same way.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontFamily fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    /**
     * Color packed into a long, compared with ColorMath.colorEquals and mixed into the hash like
     * the unit values.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    /**
     * Set only by the full constructor; the other two constructors leave it null.
     */
    public final DrawStyle drawStyle;

    // Each set bit of defaults replaces the matching argument with its default value
    public SpanStyle(long color,
                     long fontSize,
                     FontWeight fontWeight,
                     FontStyle fontStyle,
                     FontSynthesis fontSynthesis,
                     FontFamily fontFamily,
                     String fontFeatureSettings,
                     long letterSpacing,
                     BaselineShift baselineShift,
                     TextGeometricTransform textGeometricTransform,
                     LocaleList localeList,
                     long background,
                     TextDecoration textDecoration,
                     Shadow shadow,
                     int defaults) {
        // Only the low 14 bits are tested. For example, defaults = 0x5 sets bits 0x1 and 0x4, so
        // color becomes ColorMath.UNSPECIFIED and fontWeight becomes null while every other
        // argument passes through. The result then goes through the long-color constructor, so
        // drawStyle ends up null.
        this(
                (defaults & 1) != 0 ? ColorMath.UNSPECIFIED : color,
                (defaults & 2) != 0 ? TextUnits.UNSPECIFIED : fontSize,
                (defaults & 4) != 0 ? null : fontWeight,
                (defaults & 8) != 0 ? null : fontStyle,
                (defaults & 0x10) != 0 ? null : fontSynthesis,
                (defaults & 0x20) != 0 ? null : fontFamily,
                (defaults & 0x40) != 0 ? null : fontFeatureSettings,
                (defaults & 0x80) != 0 ? TextUnits.UNSPECIFIED : letterSpacing,
                (defaults & 0x100) != 0 ? null : baselineShift,
                (defaults & 0x200) != 0 ? null : textGeometricTransform,
                (defaults & 0x400) != 0 ? null : localeList,
                (defaults & 0x800) != 0 ? ColorMath.UNSPECIFIED : background,
                (defaults & 0x1000) != 0 ? null : textDecoration,
                (defaults & 0x2000) != 0 ? null : shadow
        );
    }

    /**
     * Full constructor: every other constructor ends here, and it stores each argument as given
     * with no defaulting or checks.
     */
    public SpanStyle(ForegroundStyle color,
                     long fontSize,
                     FontWeight fontWeight,
                     FontStyle fontStyle,
                     FontSynthesis fontSynthesis,
                     FontFamily fontFamily,
                     String fontFeatureSettings,
                     long letterSpacing,
                     BaselineShift baselineShift,
                     TextGeometricTransform textGeometricTransform,
                     LocaleList localeList,
                     long background,
                     TextDecoration textDecoration,
                     Shadow shadow,
                     DrawStyle drawStyle){
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.drawStyle = drawStyle;
    }

    public SpanStyle(long color,
                     long fontSize,
                     FontWeight fontWeight,
                     FontStyle fontStyle,
                     FontSynthesis fontSynthesis,
                     FontFamily fontFamily,
                     String fontFeatureSettings,
                     long letterSpacing,
                     BaselineShift baselineShift,
                     TextGeometricTransform textGeometricTransform,
                     LocaleList localeList,
                     long background,
                     TextDecoration textDecoration,
                     Shadow shadow) {
        // A color of exactly 16L selects StyleValue.UNSPECIFIED; any other long, 0L included, is
        // wrapped in a new ColorStyle. Draw style is not a parameter here and is fixed to null.
        this(
                color != 16L ? new ColorStyle(color) : StyleValue.UNSPECIFIED,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFamily,
                fontFeatureSettings,
                letterSpacing,
                baselineShift,
                textGeometricTransform,
                localeList,
                background,
                textDecoration,
                shadow,
                (DrawStyle)null
        );
    }

    /**
     * Compares the eleven non-decoration fields in declaration order and stops at the first
     * difference. Font size and letter spacing go through TextUnits.equal, background through
     * ColorMath.colorEquals, and the object fields through ObjectsUtil.equal. Foreground,
     * decoration, shadow and draw style are not looked at here.
     */
    public final boolean hasSameTextAttributes(SpanStyle other) {
        if (this == other) {
            return true;
        } else if (!TextUnits.equal(this.fontSize, other.fontSize)) {
            return false;
        } else if (!ObjectsUtil.equal(this.fontWeight, other.fontWeight)) {
            return false;
        } else if (!ObjectsUtil.equal(this.fontStyle, other.fontStyle)) {
            return false;
        } else if (!ObjectsUtil.equal(this.fontSynthesis, other.fontSynthesis)) {
            return false;
        } else if (!ObjectsUtil.equal(this.fontFamily, other.fontFamily)) {
            return false;
        } else if (!ObjectsUtil.equal(this.fontFeatureSettings, other.fontFeatureSettings)) {
            return false;
        } else if (!TextUnits.equal(this.letterSpacing, other.letterSpacing)) {
            return false;
        } else if (!ObjectsUtil.equal(this.baselineShift, other.baselineShift)) {
            return false;
        } else if (!ObjectsUtil.equal(this.textGeometricTransform, other.textGeometricTransform)) {
            return false;
        } else if (!ObjectsUtil.equal(this.localeList, other.localeList)) {
            return false;
        } else {
            return ColorMath.colorEquals(this.background, other.background);
        }
    }

    /**
     * Compares the other four fields: the foreground as a whole ForegroundStyle, decoration,
     * shadow and draw style. It has no identity shortcut, and with hasSameTextAttributes it covers
     * all fifteen fields.
     */
    public final boolean hasSameDecorationAttributes(SpanStyle other) {
        if (!ObjectsUtil.equal(this.color, other.color)) {
            return false;
        } else if (!ObjectsUtil.equal(this.textDecoration, other.textDecoration)) {
            return false;
        } else if (!ObjectsUtil.equal(this.shadow, other.shadow)) {
            return false;
        } else {
            return ObjectsUtil.equal(this.drawStyle, other.drawStyle);
        }
    }

    /**
     * A null argument returns this instance itself. Otherwise this and every attribute of other
     * are handed to SpanStyleOps.copy, with other's foreground split into color, brush and alpha,
     * and the result is returned; other.color must therefore be non-null.
     */
    public final SpanStyle merge(SpanStyle other) {
        if (other == null) {
            return this;
        } else {
            ForegroundStyle foreground = other.color;
            return SpanStyleOps.copy(
                    this,
                    foreground.getColor(),
                    foreground.getBrush(),
                    foreground.getAlpha(),
                    other.fontSize,
                    other.fontWeight,
                    other.fontStyle,
                    other.fontSynthesis,
                    other.fontFamily,
                    other.fontFeatureSettings,
                    other.letterSpacing,
                    other.baselineShift,
                    other.textGeometricTransform,
                    other.localeList,
                    other.background,
                    other.textDecoration,
                    other.shadow,
                    other.drawStyle
            );
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpanStyle)) {
            return false;
        } else {
            SpanStyle style = (SpanStyle)other;
            // Equality requires both attribute groups to match, so all fifteen fields take part.
            return this.hasSameTextAttributes(style) && this.hasSameDecorationAttributes(style);
        }
    }

    /**
     * Folds each field in declaration order with multiplier 31. The foreground enters as its color
     * long, brush and alpha; font size, letter spacing and background go through
     * StringHelpers.mixHash. Weight, style and synthesis enter by their int fields, baseline shift
     * by its multiplier, locales by their inner list and decoration by its mask. Other objects
     * enter by hashCode, and a null field adds 0.
     */
    @Override
    public final int hashCode() {
        ForegroundStyle foreground = this.color;
        long colorValue = foreground.getColor();
        int stability = ColorMath.STABILITY;
        // Worked start: a foreground with color c, no brush and alpha 1.0f gives
        // ((Long.hashCode(c) * 31 + 0) * 31 + Float.hashCode(1.0f)) * 31 before font size is mixed
        // in.
        int result = Long.hashCode(colorValue) * 31;
        Brush brush = foreground.getBrush();
        int none = 0;
        result = (result + (brush != null ? brush.hashCode() : 0)) * 31;
        result = (Float.hashCode(foreground.getAlpha()) + result) * 31;
        UnitType[] unitTypes = TextUnits.UNIT_TYPES;
        result = StringHelpers.mixHash(result, 31, this.fontSize);
        FontWeight fontWeight = this.fontWeight;
        result = (result + (fontWeight != null ? fontWeight.weight : 0)) * 31;
        FontStyle fontStyle = this.fontStyle;
        result = (result + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
        FontSynthesis fontSynthesis = this.fontSynthesis;
        result = (result + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
        FontFamily fontFamily = this.fontFamily;
        result = (result + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        String fontFeatureSettings = this.fontFeatureSettings;
        result = StringHelpers.mixHash((result + (fontFeatureSettings != null ? fontFeatureSettings.hashCode() : 0)) * 31, 31, this.letterSpacing);
        BaselineShift baselineShift = this.baselineShift;
        result = (result + (baselineShift != null ? Float.hashCode(baselineShift.multiplier) : 0)) * 31;
        TextGeometricTransform textGeometricTransform = this.textGeometricTransform;
        result = (result + (textGeometricTransform != null ? textGeometricTransform.hashCode() : 0)) * 31;
        LocaleList localeList = this.localeList;
        result = StringHelpers.mixHash((result + (localeList != null ? localeList.list.hashCode() : 0)) * 31, 31, this.background);
        TextDecoration textDecoration = this.textDecoration;
        result = (result + (textDecoration != null ? textDecoration.mask : 0)) * 31;
        Shadow shadow = this.shadow;
        // 961 = 31 * 31: the platform style slot, always null, is folded in here
        result = (result + (shadow != null ? shadow.hashCode() : 0)) * 961;
        DrawStyle drawStyle = this.drawStyle;
        // Draw style is added last, without a trailing multiply.
        return result + (drawStyle != null ? drawStyle.hashCode() : none);
    }

    /**
     * Lists every field in declaration order inside SpanStyle(...). Color goes through
     * ColorMath.toColorString, the two unit values through TextUnits.format, and platformStyle
     * always prints as null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SpanStyle(color=");
        ForegroundStyle foreground = this.color;
        builder.append((Object)ColorMath.toColorString(foreground.getColor()));
        builder.append(", brush=");
        builder.append(foreground.getBrush());
        builder.append(", alpha=");
        builder.append(foreground.getAlpha());
        builder.append(", fontSize=");
        builder.append((Object)TextUnits.format(this.fontSize));
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", fontStyle=");
        builder.append(this.fontStyle);
        builder.append(", fontSynthesis=");
        builder.append(this.fontSynthesis);
        builder.append(", fontFamily=");
        builder.append(this.fontFamily);
        builder.append(", fontFeatureSettings=");
        builder.append(this.fontFeatureSettings);
        builder.append(", letterSpacing=");
        builder.append((Object)TextUnits.format(this.letterSpacing));
        builder.append(", baselineShift=");
        builder.append(this.baselineShift);
        builder.append(", textGeometricTransform=");
        builder.append(this.textGeometricTransform);
        builder.append(", localeList=");
        builder.append(this.localeList);
        builder.append(", background=");
        // The ', textDecoration=' label is passed to appendValue together with the background
        // instead of being appended here; the next line appends only the decoration value.
        StringHelpers.appendValue(this.background, builder, ", textDecoration=");
        builder.append(this.textDecoration);
        builder.append(", shadow=");
        builder.append(this.shadow);
        builder.append(", platformStyle=");
        builder.append((Object)null);
        builder.append(", drawStyle=");
        builder.append(this.drawStyle);
        builder.append(')');
        return builder.toString();
    }

}
