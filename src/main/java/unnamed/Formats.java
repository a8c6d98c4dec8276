/*
 * Turns ISO-8601 instant strings, byte counts, rupee amounts and identifier-like strings into
 * display text. Each date formatter parses through parseInstant, which yields null for null or
 * unparseable input. formatDate and formatDateTime then show a dash and use the device zone and
 * locale. formatDateTimeOrRaw instead falls back to the raw string and uses the India zone and
 * locale. Amounts go through one shared RUPEE_FORMAT, whose fraction digits are reset on each
 * call. money, humanize, date and dateTime delegate unchanged.
 */
package unnamed;

import java.text.NumberFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;

public abstract class Formats {

    public static final ZoneId INDIA_ZONE = ZoneId.of("Asia/Kolkata");

    public static final Locale INDIA_LOCALE = new Locale.Builder().setLanguage("en").setRegion("IN").build();

    public static final NumberFormat RUPEE_FORMAT;

    static {
        // Currency is pinned to INR explicitly rather than left to whatever the locale supplies.
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(INDIA_LOCALE);
        currencyInstance.setCurrency(Currency.getInstance("INR"));
        RUPEE_FORMAT = currencyInstance;
    }

    public static final String formatDate(String isoString) {
        Instant instant = parseInstant(isoString);
        if (instant == null) {
            return "—";
        }
        // Month names follow the default locale and the day is taken in the system zone, so the
        // same instant can read differently on different devices.
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault());
        ZonedDateTime atZone = instant.atZone(ZoneId.systemDefault());
        String format = ofPattern.format(atZone);
        // getClass only serves as a null check on the formatted text.
        format.getClass();
        return format;
    }

    public static final String formatDateTime(String isoString) {
        Instant instant = parseInstant(isoString);
        if (instant == null) {
            return "—";
        }
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale.getDefault());
        ZonedDateTime atZone = instant.atZone(ZoneId.systemDefault());
        String format = ofPattern.format(atZone);
        format.getClass();
        return format;
    }

    /**
     * Divides by 1048576 (2^20) to get megabytes. From 1024 MB up it shows GB with two decimals,
     * otherwise MB with one. For example, 1610612736 bytes is 1536 MB, shown as "1.50 GB".
     * Locale.US fixes the decimal point, and negative counts print in MB.
     */
    public static final String formatBytes(long bytes) {
        double mb = ((double) bytes) / 1048576.0d;
        if (mb >= 1024.0d) {
            return String.format(Locale.US, "%.2f GB", Arrays.copyOf(new Object[]{Double.valueOf(mb / 1024.0d)}, 1));
        }
        return String.format(Locale.US, "%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(mb)}, 1));
    }

    public static final String formatAmount(double amount) {
        // i is the sign of the fractional remainder. 250.0 gives 0, so no decimals. 250.5 gives 1,
        // and -250.5 gives -1, so both get two decimals.
        int i = (amount % 1.0d > 0.0d ? 1 : (amount % 1.0d == 0.0d ? 0 : -1));
        NumberFormat numberFormat = RUPEE_FORMAT;
        // Both digit bounds are set on every call because the shared formatter keeps whatever the
        // previous call left.
        numberFormat.setMinimumFractionDigits(i == 0 ? 0 : 2);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(amount);
    }

    /**
     * Unlike formatDateTime, an unparseable string is returned unchanged and only null becomes a
     * dash.
     */
    public static final String formatDateTimeOrRaw(String isoString) {
        Instant instant = parseInstant(isoString);
        if (instant == null) {
            return isoString == null ? "—" : isoString;
        }
        // Uses a 12-hour clock with an AM/PM marker in India time and the en-IN locale, whatever
        // the device settings.
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", INDIA_LOCALE);
        ZonedDateTime atZone = instant.atZone(INDIA_ZONE);
        String format = ofPattern.format(atZone);
        format.getClass();
        return format;
    }

    /**
     * Replaces underscores and hyphens with spaces and trims via StringUtils.trim. It then
     * upper-cases only the first character and keeps the rest as is, so "pending_review" becomes
     * "Pending review".
     */
    public static final String capitalize(String str) {
        // A null str throws NullPointerException here.
        str.getClass();
        String replace = str.replace('_', ' ');
        replace.getClass();
        String replace2 = replace.replace('-', ' ');
        replace2.getClass();
        String obj = StringUtils.trim(replace2).toString();
        obj.getClass();
        if (obj.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char firstCh = obj.charAt(0);
            String upperCase;
            if (Character.isLowerCase(firstCh)) {
                Locale locale = Locale.getDefault();
                locale.getClass();
                String valueOf = String.valueOf(firstCh);
                valueOf.getClass();
                upperCase = valueOf.toUpperCase(locale);
                upperCase.getClass();
                // When upper-casing yields several characters, the first stays upper and the rest
                // are lower-cased, so ß (upper form SS) becomes Ss. Char 329 keeps its full
                // upper-case expansion.
                if (upperCase.length() > 1) {
                    if (firstCh != 329) {
                        char firstCh2 = upperCase.charAt(0);
                        String substring = upperCase.substring(1).toLowerCase(Locale.ROOT);
                        substring.getClass();
                        upperCase = firstCh2 + substring;
                    }
                } else {
                    String valueOf2 = String.valueOf(firstCh);
                    valueOf2.getClass();
                    String upperCase2 = valueOf2.toUpperCase(Locale.ROOT);
                    upperCase2.getClass();
                    // If the locale upper form equals the root one, title case is used, which
                    // differs for letters such as dž. A locale-specific form, such as Turkish
                    // dotted İ, is kept.
                    if (upperCase.equals(upperCase2)) {
                        upperCase = String.valueOf(Character.toTitleCase(firstCh));
                    }
                }
            } else {
                upperCase = String.valueOf(firstCh);
            }
            obj = sb.append(upperCase).append(obj.substring(1)).toString();
        }
        return obj;
    }

    // Returns null when the string is null or not a valid ISO-8601 instant.
    public static final Instant parseInstant(String isoString) {
        Instant instant = null;
        if (isoString != null) {
            Object result;
            try {
                // Any Throwable from parsing is wrapped in FailureResult, and the instanceof test
                // below turns that into null.
                result = Instant.parse(isoString);
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            if (!(result instanceof FailureResult)) {
                instant = (Instant) result;
            }
        }
        return instant;
    }

    public static final String money(double amount) {
        return formatAmount(amount);
    }

    public static final String humanize(String str) {
        return capitalize(str);
    }

    public static final String date(String isoString) {
        return formatDate(isoString);
    }

    public static final String dateTime(String isoString) {
        return formatDateTime(isoString);
    }
}
