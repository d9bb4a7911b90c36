package unnamed;

/**
 * Checks number syntax in one pass of index arithmetic over the trimmed string, allocating and
 * parsing nothing. After an optional sign it accepts a hex form (0x, hex digits with an optional
 * fraction, then a required p exponent), a decimal form (digits with an optional fraction, then an
 * optional e exponent), or exactly NaN or Infinity. Either form may end with one f or d suffix.
 */
public abstract class NumberValidator {
  /**
   * Checks whether the string, ignoring surrounding control characters and spaces, is a decimal or
   * hexadecimal floating-point literal, NaN or Infinity.
   */
  public static final boolean isNumber(String input) {
    int end = input.length() - 1;

    int index;
    // Characters at or below a space, meaning controls and spaces, are trimmed from both ends
    // before checking.
    for (index = 0; index <= end && input.charAt(index) <= ' '; ++index) {
    }

    if (index <= end) {
      for (; end > index && input.charAt(end) <= ' '; --end) {
      }

      if (input.charAt(index) == '+' || input.charAt(index) == '-') {
        ++index;
      }

      if (index > end) {
        return false;
      }

      boolean isHex = false;
      if (input.charAt(index) == '0') {
        int next = index + 1;
        if (next > end) {
          // A lone 0, with or without a sign, is accepted at once.
          return true;
        }

        // OR-ing with 0x20 lowercases an ASCII letter, so X and x both start a hex literal.
        if ((input.charAt(next) | 0x20) == 'x') {
          index += 2;
          int hexDigitPos;
          for (hexDigitPos = index; hexDigitPos <= end; ++hexDigitPos) {
            char ch = input.charAt(hexDigitPos);
            // Unsigned 16-bit wraparound makes each comparison a range check: ch - '0' below 10 is
            // a digit, and (ch | 0x20) - 'a' below 6 is a letter a to f; anything else ends the
            // run.
            if (((ch - '0') & 0xffff) >= 10 && (((ch | 0x20) - 'a') & 0xffff) >= 6) {
              break;
            }
          }

          boolean hasDigits = index != hexDigitPos;
          if (hexDigitPos <= end) {
            boolean hasFrac = false;
            if (input.charAt(hexDigitPos) == '.') {
              ++hexDigitPos;
              int fracPos;
              for (fracPos = hexDigitPos; fracPos <= end; ++fracPos) {
                char ch = input.charAt(fracPos);
                if (((ch - '0') & 0xffff) >= 10 && (((ch | 0x20) - 'a') & 0xffff) >= 6) {
                  break;
                }
              }
              hasFrac = hexDigitPos != fracPos;
              hexDigitPos = fracPos;
            }

            // A hex literal needs at least one digit before or after the point, so 0x.8p1 passes
            // and 0x.p1 fails.
            if (hasDigits || hasFrac) {
              index = hexDigitPos;
            } else {
              index = -1;
            }
          } else {
            index = -1;
          }

          // A hex literal that ends before an exponent is rejected, since it must go on to a p
          // exponent.
          if (index == -1 || index > end) {
            return false;
          }
          isHex = true;
        }
      }

      if (!isHex) {
        int pos;
        for (pos = index; pos <= end && ((input.charAt(pos) - '0') & 0xffff) < 10; ++pos) {
        }

        boolean hasDigits = index != pos;
        if (pos > end) {
          index = pos;
        } else {
          boolean hasFrac;
          if (input.charAt(pos) == '.') {
            ++pos;
            for (index = pos; index <= end && ((input.charAt(index) - '0') & 0xffff) < 10; ++index) {
            }
            hasFrac = pos != index;
          } else {
            index = pos;
            hasFrac = false;
          }

          if (!hasDigits && !hasFrac) {
            String special;
            // With no digits at all, the rest must be exactly NaN or Infinity, chosen by the
            // remaining length: three characters for NaN, eight for Infinity.
            if (end == index + 2) {
              special = "NaN";
            } else if (end == index + 7) {
              special = "Infinity";
            } else {
              special = null;
            }

            if (special == null || StringFormat.indexOf(index, input, special, false) != index) {
              index = -1;
            } else {
              index = end + 1;
            }
          }
        }

        if (index == -1) {
          return false;
        }

        if (index > end) {
          return true;
        }
      }

      int expPos = index + 1;
      int expChar = input.charAt(index) | 0x20;
      if (expChar != (isHex ? 'p' : 'e')) {
        // Without an exponent, only one f or d as the very last character is allowed, so 2d passes
        // while 2x and 2fd fail.
        if (isHex || expChar != 'f' && expChar != 'd' || expPos <= end) {
          return false;
        }
      } else {
        if (expPos > end) {
          return false;
        }
        if (input.charAt(expPos) == '+' || input.charAt(expPos) == '-') {
          expPos = index + 2;
          if (expPos > end) {
            return false;
          }
        }

        for (; expPos <= end && ((input.charAt(expPos) - '0') & 0xffff) < 10; ++expPos) {
        }

        // After the exponent digits, only one final f or d may remain.
        if (expPos <= end) {
          if (expPos != end) {
            return false;
          }
          int suffix = input.charAt(expPos) | 0x20;
          if (suffix != 'f' && suffix != 'd') {
            return false;
          }
        }
      }
      return true;
    }
    return false;
  }
}
