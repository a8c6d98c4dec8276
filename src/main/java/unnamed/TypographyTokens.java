/*
 * Defines thirty tiers of text tokens as static constants: a style, a size, a text size, a stroke
 * and a font token each, all computed once in the static initializer. Every tier shares
 * TextStyles.Body through a chain of copies. All fonts except those of tiers 1, 10 and 25 are
 * copied from an earlier tier, so changing the head of a chain reaches every tier that copies from
 * it. Later tiers mostly repeat earlier values under another font: tiers 19 to 24 mirror 4 to 9,
 * and 25 to 27 mirror 10 to 12.
 */
package unnamed;

public abstract class TypographyTokens {
    /**
     * Tier 1: size 24, text size 16, stroke 0.5, font RoleDefaults.tertiary. Tiers 2 to 9 and tier
     * 13 reach this same font through the copy chain.
     */
    public static final StyleToken tier1Style;
    public static final long tier1Size;
    public static final long tier1TextSize;
    public static final long tier1Stroke;
    public static final FontToken tier1Font;

    /**
     * Tier 2: 20, 14 and 0.2, with the tertiary font copied from tier 1.
     */
    public static final StyleToken tier2Style;
    public static final long tier2Size;
    public static final long tier2TextSize;
    public static final long tier2Stroke;
    public static final FontToken tier2Font;

    /**
     * Tier 3: 16, 12 and 0.4; the same three values appear again in tier 18.
     */
    public static final StyleToken tier3Style;
    public static final long tier3Size;
    public static final long tier3TextSize;
    public static final long tier3Stroke;
    public static final FontToken tier3Font;

    /**
     * Tier 4: 64 and 57, with the only negative stroke, -0.2, which is packed by hand in the
     * static block.
     */
    public static final StyleToken tier4Style;
    public static final long tier4Size;
    public static final long tier4TextSize;
    public static final long tier4Stroke;
    public static final FontToken tier4Font;

    /**
     * Tiers 5 to 9 step size and text size down (52/45, 44/36, 40/32, 36/28, 32/24) with stroke
     * 0.0, all on the tertiary font.
     */
    public static final StyleToken tier5Style;
    public static final long tier5Size;
    public static final long tier5TextSize;
    public static final long tier5Stroke;
    public static final FontToken tier5Font;

    public static final StyleToken tier6Style;
    public static final long tier6Size;
    public static final long tier6TextSize;
    public static final long tier6Stroke;
    public static final FontToken tier6Font;

    public static final StyleToken tier7Style;
    public static final long tier7Size;
    public static final long tier7TextSize;
    public static final long tier7Stroke;
    public static final FontToken tier7Font;

    public static final StyleToken tier8Style;
    public static final long tier8Size;
    public static final long tier8TextSize;
    public static final long tier8Stroke;
    public static final FontToken tier8Font;

    public static final StyleToken tier9Style;
    public static final long tier9Size;
    public static final long tier9TextSize;
    public static final long tier9Stroke;
    public static final FontToken tier9Font;

    /**
     * Tier 10 starts the secondary font: 20, 14 and 0.1. Tiers 11, 12, 14 to 24 and 28 all resolve
     * to this font.
     */
    public static final StyleToken tier10Style;
    public static final long tier10Size;
    public static final long tier10TextSize;
    public static final long tier10Stroke;
    public static final FontToken tier10Font;

    /**
     * Tiers 11 and 12 differ only in text size, 12 against 11, and share size 16 and stroke 0.5.
     */
    public static final StyleToken tier11Style;
    public static final long tier11Size;
    public static final long tier11TextSize;
    public static final long tier11Stroke;
    public static final FontToken tier11Font;

    public static final StyleToken tier12Style;
    public static final long tier12Size;
    public static final long tier12TextSize;
    public static final long tier12Stroke;
    public static final FontToken tier12Font;

    /**
     * Tier 13: 28, 22 and 0.0. Its font is copied from tier 9, so it is tertiary although it sits
     * between secondary tiers.
     */
    public static final StyleToken tier13Style;
    public static final long tier13Size;
    public static final long tier13TextSize;
    public static final long tier13Stroke;
    public static final FontToken tier13Font;

    /**
     * Tier 14 copies its font from tier 12, which is secondary again: 24, 16 and 0.2.
     */
    public static final StyleToken tier14Style;
    public static final long tier14Size;
    public static final long tier14TextSize;
    public static final long tier14Stroke;
    public static final FontToken tier14Font;

    public static final StyleToken tier15Style;
    public static final long tier15Size;
    public static final long tier15TextSize;
    public static final long tier15Stroke;
    public static final FontToken tier15Font;

    /**
     * Tiers 16 to 18: 24/16/0.15, 20/14/0.25 and 16/12/0.4, on the secondary font.
     */
    public static final StyleToken tier16Style;
    public static final long tier16Size;
    public static final long tier16TextSize;
    public static final long tier16Stroke;
    public static final FontToken tier16Font;

    public static final StyleToken tier17Style;
    public static final long tier17Size;
    public static final long tier17TextSize;
    public static final long tier17Stroke;
    public static final FontToken tier17Font;

    public static final StyleToken tier18Style;
    public static final long tier18Size;
    public static final long tier18TextSize;
    public static final long tier18Stroke;
    public static final FontToken tier18Font;

    /**
     * Tiers 19 to 24 copy the sizes of tiers 4 to 9 on the secondary font and set every stroke to
     * TextUnits.fromInt(0), so tier 19 has a zero stroke where tier 4 has -0.2.
     */
    public static final StyleToken tier19Style;
    public static final long tier19Size;
    public static final long tier19TextSize;
    public static final long tier19Stroke;
    public static final FontToken tier19Font;

    public static final StyleToken tier20Style;
    public static final long tier20Size;
    public static final long tier20TextSize;
    public static final long tier20Stroke;
    public static final FontToken tier20Font;

    public static final StyleToken tier21Style;
    public static final long tier21Size;
    public static final long tier21TextSize;
    public static final long tier21Stroke;
    public static final FontToken tier21Font;

    public static final StyleToken tier22Style;
    public static final long tier22Size;
    public static final long tier22TextSize;
    public static final long tier22Stroke;
    public static final FontToken tier22Font;

    public static final StyleToken tier23Style;
    public static final long tier23Size;
    public static final long tier23TextSize;
    public static final long tier23Stroke;
    public static final FontToken tier23Font;

    public static final StyleToken tier24Style;
    public static final long tier24Size;
    public static final long tier24TextSize;
    public static final long tier24Stroke;
    public static final FontToken tier24Font;

    /**
     * Tiers 25 to 27 repeat the values of tiers 10 to 12 on RoleDefaults.primary.
     */
    public static final StyleToken tier25Style;
    public static final long tier25Size;
    public static final long tier25TextSize;
    public static final long tier25Stroke;
    public static final FontToken tier25Font;

    public static final StyleToken tier26Style;
    public static final long tier26Size;
    public static final long tier26TextSize;
    public static final long tier26Stroke;
    public static final FontToken tier26Font;

    public static final StyleToken tier27Style;
    public static final long tier27Size;
    public static final long tier27TextSize;
    public static final long tier27Stroke;
    public static final FontToken tier27Font;

    /**
     * Tier 28: the values of tier 13, with the secondary font copied from tier 24.
     */
    public static final StyleToken tier28Style;
    public static final long tier28Size;
    public static final long tier28TextSize;
    public static final long tier28Stroke;
    public static final FontToken tier28Font;

    /**
     * Tier 29: 24, 16 and 0.15 on the primary font from tier 27. Tier 30 repeats tier 15's values
     * on that same font.
     */
    public static final StyleToken tier29Style;
    public static final long tier29Size;
    public static final long tier29TextSize;
    public static final long tier29Stroke;
    public static final FontToken tier29Font;

    public static final StyleToken tier30Style;
    public static final long tier30Size;
    public static final long tier30TextSize;
    public static final long tier30Stroke;
    public static final FontToken tier30Font;

    static {
        FontToken defaultFontFamily = RoleDefaults.primary;
        // Order matters here: each tier reads fields of earlier tiers, and Java rejects reading a
        // static final field by simple name before it is assigned. A statement therefore cannot
        // move above the ones it reads.
        tier1Style = TextStyles.Body;
        tier1Size = TextUnits.fromDouble(24.0);
        tier1TextSize = TextUnits.fromInt(16);
        tier1Stroke = TextUnits.fromDouble(0.5);
        tier1Font = RoleDefaults.tertiary;
        tier2Style = tier1Style;
        tier2Size = TextUnits.fromDouble(20.0);
        tier2TextSize = TextUnits.fromInt(14);
        tier2Stroke = TextUnits.fromDouble(0.2);
        tier2Font = tier1Font;
        tier3Style = tier2Style;
        tier3Size = TextUnits.fromDouble(16.0);
        tier3TextSize = TextUnits.fromInt(12);
        tier3Stroke = TextUnits.fromDouble(0.4);
        tier3Font = tier2Font;
        tier4Style = tier3Style;
        tier4Size = TextUnits.fromDouble(64.0);
        tier4TextSize = TextUnits.fromInt(57);
        // Negated unit value; the unit type bits must be specified
        long baseStroke = TextUnits.fromDouble(0.2);
        Equality[] equalityArr = Unspecified.types;
        // The mask keeps only the type bits of the packed value. A zero result is reported through
        // Checks.fail before the value is packed.
        long unitType = baseStroke & 1095216660480L;
        if (unitType == 0L) {
            Checks.fail("Cannot perform operation for Unspecified type.");
        }
        // Packs the negated raw value with the type bits of baseStroke, so 0.2 becomes -0.2 in the
        // same unit as baseStroke.
        tier4Stroke = TextUnits.pack(-Unspecified.rawValue(baseStroke), unitType);
        tier4Font = tier3Font;
        tier5Style = tier4Style;
        tier5Size = TextUnits.fromDouble(52.0);
        tier5TextSize = TextUnits.fromInt(45);
        tier5Stroke = TextUnits.fromDouble(0.0);
        tier5Font = tier4Font;
        tier6Style = tier5Style;
        tier6Size = TextUnits.fromDouble(44.0);
        tier6TextSize = TextUnits.fromInt(36);
        tier6Stroke = TextUnits.fromDouble(0.0);
        tier6Font = tier5Font;
        tier7Style = tier6Style;
        tier7Size = TextUnits.fromDouble(40.0);
        tier7TextSize = TextUnits.fromInt(32);
        tier7Stroke = TextUnits.fromDouble(0.0);
        tier7Font = tier6Font;
        tier8Style = tier7Style;
        tier8Size = TextUnits.fromDouble(36.0);
        tier8TextSize = TextUnits.fromInt(28);
        tier8Stroke = TextUnits.fromDouble(0.0);
        tier8Font = tier7Font;
        tier9Style = tier8Style;
        tier9Size = TextUnits.fromDouble(32.0);
        tier9TextSize = TextUnits.fromInt(24);
        tier9Stroke = TextUnits.fromDouble(0.0);
        tier9Font = tier8Font;
        tier10Style = tier9Style;
        tier10Size = TextUnits.fromDouble(20.0);
        tier10TextSize = TextUnits.fromInt(14);
        tier10Stroke = TextUnits.fromDouble(0.1);
        tier10Font = RoleDefaults.secondary;
        tier11Style = tier10Style;
        tier11Size = TextUnits.fromDouble(16.0);
        tier11TextSize = TextUnits.fromInt(12);
        tier11Stroke = TextUnits.fromDouble(0.5);
        tier11Font = tier10Font;
        tier12Style = tier11Style;
        tier12Size = TextUnits.fromDouble(16.0);
        tier12TextSize = TextUnits.fromInt(11);
        tier12Stroke = TextUnits.fromDouble(0.5);
        tier12Font = tier11Font;
        tier13Style = tier12Style;
        tier13Size = TextUnits.fromDouble(28.0);
        tier13TextSize = TextUnits.fromInt(22);
        tier13Stroke = TextUnits.fromDouble(0.0);
        // This font comes from tier 9, not tier 12, so it breaks the secondary run started at tier
        // 10.
        tier13Font = tier9Font;
        tier14Style = tier13Style;
        tier14Size = TextUnits.fromDouble(24.0);
        tier14TextSize = TextUnits.fromInt(16);
        tier14Stroke = TextUnits.fromDouble(0.2);
        tier14Font = tier12Font;
        tier15Style = tier14Style;
        tier15Size = TextUnits.fromDouble(20.0);
        tier15TextSize = TextUnits.fromInt(14);
        tier15Stroke = TextUnits.fromDouble(0.1);
        tier15Font = tier14Font;
        tier16Style = tier15Style;
        tier16Size = TextUnits.fromDouble(24.0);
        tier16TextSize = TextUnits.fromInt(16);
        tier16Stroke = TextUnits.fromDouble(0.15);
        tier16Font = tier15Font;
        tier17Style = tier16Style;
        tier17Size = TextUnits.fromDouble(20.0);
        tier17TextSize = TextUnits.fromInt(14);
        tier17Stroke = TextUnits.fromDouble(0.25);
        tier17Font = tier16Font;
        tier18Style = tier17Style;
        tier18Size = TextUnits.fromDouble(16.0);
        tier18TextSize = TextUnits.fromInt(12);
        tier18Stroke = TextUnits.fromDouble(0.4);
        tier18Font = tier17Font;
        tier19Style = tier18Style;
        tier19Size = TextUnits.fromDouble(64.0);
        tier19TextSize = TextUnits.fromInt(57);
        // Tiers 19 to 24 build their zero stroke with fromInt(0), while tiers 5 to 9 use
        // fromDouble(0.0).
        tier19Stroke = TextUnits.fromInt(0);
        tier19Font = tier18Font;
        tier20Style = tier19Style;
        tier20Size = TextUnits.fromDouble(52.0);
        tier20TextSize = TextUnits.fromInt(45);
        tier20Stroke = TextUnits.fromInt(0);
        tier20Font = tier19Font;
        tier21Style = tier20Style;
        tier21Size = TextUnits.fromDouble(44.0);
        tier21TextSize = TextUnits.fromInt(36);
        tier21Stroke = TextUnits.fromInt(0);
        tier21Font = tier20Font;
        tier22Style = tier21Style;
        tier22Size = TextUnits.fromDouble(40.0);
        tier22TextSize = TextUnits.fromInt(32);
        tier22Stroke = TextUnits.fromInt(0);
        tier22Font = tier21Font;
        tier23Style = tier22Style;
        tier23Size = TextUnits.fromDouble(36.0);
        tier23TextSize = TextUnits.fromInt(28);
        tier23Stroke = TextUnits.fromInt(0);
        tier23Font = tier22Font;
        tier24Style = tier23Style;
        tier24Size = TextUnits.fromDouble(32.0);
        tier24TextSize = TextUnits.fromInt(24);
        tier24Stroke = TextUnits.fromInt(0);
        tier24Font = tier23Font;
        tier25Style = tier24Style;
        tier25Size = TextUnits.fromDouble(20.0);
        tier25TextSize = TextUnits.fromInt(14);
        tier25Stroke = TextUnits.fromDouble(0.1);
        // The primary font enters the chain here; tiers 26, 27, 29 and 30 copy it.
        tier25Font = RoleDefaults.primary;
        tier26Style = tier25Style;
        tier26Size = TextUnits.fromDouble(16.0);
        tier26TextSize = TextUnits.fromInt(12);
        tier26Stroke = TextUnits.fromDouble(0.5);
        tier26Font = tier25Font;
        tier27Style = tier26Style;
        tier27Size = TextUnits.fromDouble(16.0);
        tier27TextSize = TextUnits.fromInt(11);
        tier27Stroke = TextUnits.fromDouble(0.5);
        tier27Font = tier26Font;
        tier28Style = tier27Style;
        tier28Size = TextUnits.fromDouble(28.0);
        tier28TextSize = TextUnits.fromInt(22);
        tier28Stroke = TextUnits.fromInt(0);
        // The font is copied from tier 24, which is secondary, not from the primary tier 27 just
        // above.
        tier28Font = tier24Font;
        tier29Style = tier28Style;
        tier29Size = TextUnits.fromDouble(24.0);
        tier29TextSize = TextUnits.fromInt(16);
        tier29Stroke = TextUnits.fromDouble(0.15);
        tier29Font = tier27Font;
        tier30Style = tier29Style;
        tier30Size = TextUnits.fromDouble(20.0);
        tier30TextSize = TextUnits.fromInt(14);
        tier30Stroke = TextUnits.fromDouble(0.1);
        tier30Font = tier29Font;
    }
}
