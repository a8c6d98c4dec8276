/*
 * Checks floating-point literal syntax by scanning index ranges of the string, without computing a
 * value. After trimming, it accepts an optional sign and then either a hex mantissa after 0x, a
 * decimal mantissa, or the words NaN or Infinity. An optional exponent and an f or d suffix may
 * follow. Setting start to -1 marks a rejected mantissa, and start past end marks a literal that
 * is already complete.
 */
package unnamed;

public abstract class NumberUtils extends NumberBase {
    /**
     * Checks whether the string, ignoring surrounding control characters and spaces,
     * is a decimal or hexadecimal floating-point literal, NaN or Infinity.
     */
    public static final boolean isFloatingLiteral(String str) {
        // end is inclusive, so an empty string gives end -1 and the later start <= end test
        // returns false.
        int end = str.length() - 1;
        int start;
        // Characters up to and including space are skipped at both ends, so a string made only of
        // them returns false.
        for (start = 0; start <= end && str.charAt(start) <= ' '; start++) {}
        if (start <= end) {
            for (; end > start && str.charAt(end) <= ' '; end--) {}
            // At most one sign is taken; in "+-1" the second sign is neither digit, dot nor word,
            // so it fails.
            if (str.charAt(start) == '+' || str.charAt(start) == '-') {
                start++;
            }
            if (start <= end) {
                boolean hex;
                if (str.charAt(start) == '0') {
                    int next = start + 1;
                    // A lone "0" or "-0" is accepted here.
                    if (next > end) {
                        return true;
                    }
                    // OR with space lowercases the letter, so both "0x" and "0X" start a hex
                    // literal.
                    if ((str.charAt(next) | ' ') == 120) {
                        start += 2;
                        int pos;
                        for (pos = start; pos <= end; pos++) {
                            char charAt = str.charAt(pos);
                            // The unsigned subtraction is in range only for 0-9 or a-f in either
                            // case; any other character wraps to a large value and ends the run.
                            if ((charAt - 48 & 65535) >= 10 && ((charAt | 32) - 97 & 65535) >= 6) {
                                break;
                            }
                        }
                        boolean hasIntDigits = start != pos;
                        if (pos <= end) {
                            boolean hasFracDigits;
                            if (str.charAt(pos) == '.') {
                                pos++;
                                int fracEnd;
                                for (fracEnd = pos; fracEnd <= end; fracEnd++) {
                                    char charAt = str.charAt(fracEnd);
                                    if ((charAt - 48 & 65535) >= 10 && ((charAt | 32) - 97 & 65535) >= 6) {
                                        break;
                                    }
                                }
                                hasFracDigits = pos != fracEnd;
                                pos = fracEnd;
                            } else {
                                hasFracDigits = false;
                            }
                            // A hex mantissa needs digits on at least one side of the dot, so
                            // "0x." fails and "0x.8p1" gets past this point.
                            if (hasIntDigits || hasFracDigits) {
                                start = pos;
                            } else {
                                start = -1;
                            }
                        } else {
                            start = -1;
                        }
                        // A hex literal must continue after its mantissa, so "0x1" and "0x1.8"
                        // alone return false; only a p exponent may follow.
                        if (start == -1 || start > end) {
                            return false;
                        }
                        hex = true;
                    } else {
                        hex = false;
                    }
                } else {
                    hex = false;
                }
                if (!hex) {
                    int pos;
                    for (pos = start; pos <= end && (str.charAt(pos) - 48 & 65535) < 10; pos++) {}
                    boolean hasIntDigits = start != pos;
                    // Digits running to the end, as in "123", push start past end so the check
                    // below returns true.
                    if (pos > end) {
                        start = pos;
                    } else {
                        boolean hasFracDigits;
                        if (str.charAt(pos) == '.') {
                            pos++;
                            // After the dot start ends just past the fraction digits, so "1." is
                            // accepted with no fraction.
                            for (start = pos; start <= end && (str.charAt(start) - 48 & 65535) < 10; start++) {}
                            hasFracDigits = pos != start;
                        } else {
                            start = pos;
                            hasFracDigits = false;
                        }
                        // With no digits on either side of the dot, the remaining text must be
                        // exactly three characters for NaN or eight for Infinity; "." alone fails
                        // here.
                        if (!hasIntDigits && !hasFracDigits) {
                            String special;
                            if (end == start + 2) {
                                special = "NaN";
                            } else if (end == start + 7) {
                                special = "Infinity";
                            } else {
                                special = null;
                            }
                            if (special == null || StringUtils.regionMatches(str, special, start, false) != start) {
                                start = -1;
                            } else {
                                // On a match start moves past end, so the word ends the literal
                                // and no exponent or suffix may follow it.
                                start = end + 1;
                            }
                        }
                    }
                    if (start == -1) {
                        return false;
                    }
                    if (start > end) {
                        return true;
                    }
                }
                // start now points at the first character after the mantissa.
                int next = start + 1;
                int marker = str.charAt(start) | ' ';
                // Without an exponent marker (e for decimal, p for hex), only a decimal mantissa
                // may end with one f or d, so "1.5f" passes but "1.5fx" fails and a hex mantissa
                // must go on with p.
                if (marker != (hex ? 'p' : 'e')) {
                    if (hex || marker != 'f' && marker != 'd' || next <= end) {
                        return false;
                    }
                } else {
                    // An exponent marker needs digits after it, so "1e" and "1e+" fail.
                    if (next > end) {
                        return false;
                    }
                    if (str.charAt(next) == '+' || str.charAt(next) == '-') {
                        next = start + 2;
                        if (next > end) {
                            return false;
                        }
                    }
                    // An exponent must have at least one digit, so "1ef" fails.
                    int expDigits = next;
                    for (; next <= end && (str.charAt(next) - 48 & 65535) < 10; next++) {}
                    if (next == expDigits) {
                        return false;
                    }
                    // After the exponent digits at most one character may remain, and it must be f
                    // or d in either case, so "1e5D" passes and "1e5fd" fails.
                    if (next <= end) {
                        if (next != end) {
                            return false;
                        }
                        int suffix = str.charAt(next) | ' ';
                        if (suffix != 'f' && suffix != 'd') {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }
}
