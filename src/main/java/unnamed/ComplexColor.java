/*
 * Holds one untyped value plus one int whose meaning depends on which methods are used: an
 * inflated gradient Shader with a color, a NodeTree with its node count, a growable long array
 * with its used length, or JSON text with a read position. The static inflate turns an XML
 * gradient or selector resource into a shader or a default color. The long-array methods treat
 * size as the number of used slots at the front of the array. The JSON methods form a
 * recursive-descent parser: parseValue looks at the character at size and calls parseString,
 * expect, expectLiteral and skipWhitespace, each of which moves size past what it consumes.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ComplexColor implements NodeContainer {
  /**
   * Holds a Shader, a NodeTree, a long[] or a String, set by a constructor or by direct
   * assignment; each method that reads it casts it to the one type it works with.
   */
  public Object value;
  /**
   * Color for the shader form, node count for the tree form, used-slot count for the long[] form,
   * or the current read index into the JSON text.
   */
  public int size;
  public ComplexColor() {
  }

  /**
   * Builds the tree form; lookup and findNode below delegate to this NodeTree.
   */
  public ComplexColor(int size, NodeSource source) {
    this.size = size;
    value = new NodeTree(new NodeTreeBuilder(size, source));
  }

  /** Inflates a gradient or a color selector from an XML resource, closing the parser after. */
  public static ComplexColor inflate(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
    // Try-with-resources closes the parser on every exit, including the thrown parse errors.
    try (XmlResourceParser parser = resources.getXml(resId)) {
      AttributeSet attrs = Xml.asAttributeSet(parser);
      int type;
      // Skips the prolog and any text until the root element or the end of input.
      while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        // Skip to the first start tag.
      }
      // Reaching END_DOCUMENT without any tag means the resource has no root element.
      if (type != XmlPullParser.START_TAG) {
        throw new XmlPullParserException("No start tag found");
      }
      String name = parser.getName();
      switch (name) {
        case "gradient": {
          float gradientRadius = 0.0f;
          float startX = 0.0f;
          float startY = 0.0f;
          float endX = 0.0f;
          float endY = 0.0f;
          float centerX = 0.0f;
          float centerY = 0.0f;
          int gradientType = 0;
          int startColor = 0;
          int centerColor = 0;
          int endColor = 0;
          int tileMode = 0;
          name = parser.getName();
          if (!name.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription()
                + ": invalid gradient color tag " + name);
          }
          int[] gradientAttrs = StyleableAttrs.GRADIENT_COLOR;
          TypedArray a;
          // Without a theme, attributes are resolved from resources alone, so references to theme
          // attributes are not resolved.
          if (theme == null) {
            a = resources.obtainAttributes(attrs, gradientAttrs);
          } else {
            a = theme.obtainStyledAttributes(attrs, gradientAttrs, 0, 0);
          }
          // Each attribute is read only when present in the raw XML, so an absent one keeps its
          // zero default; the TypedArray index is the attribute's position in GRADIENT_COLOR, not
          // its order here.
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
            startX = a.getFloat(8, 0.0f);
          }
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
            startY = a.getFloat(9, 0.0f);
          }
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) {
            endX = a.getFloat(10, 0.0f);
          }
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) {
            endY = a.getFloat(11, 0.0f);
          }
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
            centerX = a.getFloat(3, 0.0f);
          }
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
            centerY = a.getFloat(4, 0.0f);
          }
          if ((parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null)) {
            gradientType = a.getInt(2, 0);
          }
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
            startColor = a.getColor(0, 0);
          }
          // Kept separately so the fallback below can still build a three-stop gradient when the
          // center color resolves to 0.
          boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) {
            centerColor = a.getColor(7, 0);
          }
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
            endColor = a.getColor(1, 0);
          }
          if ((parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null)) {
            tileMode = a.getInt(6, 0);
          }
          if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) {
            gradientRadius = a.getFloat(5, 0.0f);
          }
          // Returns the TypedArray to the system pool; it must not be read after this.
          a.recycle();
          // Item tags sit one level below the gradient tag; an END_TAG at a shallower depth is the
          // gradient's own closing tag and ends the loop.
          int innerDepth = parser.getDepth() + 1;
          List<Integer> colors = new ArrayList<>(20);
          List<Float> offsets = new ArrayList<>(20);

          while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            int depth = parser.getDepth();
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
              break;
            }

            // Only direct children named item are read; deeper tags and other names are stepped
            // over.
            if (type == XmlPullParser.START_TAG && depth <= innerDepth
                && parser.getName().equals("item")) {
              int[] attrsArr = StyleableAttrs.GRADIENT_COLOR_ITEM;
              TypedArray typedArray;
              if (theme == null) {
                typedArray = resources.obtainAttributes(attrs, attrsArr);
              } else {
                typedArray = theme.obtainStyledAttributes(attrs, attrsArr, 0, 0);
              }

              // Index 0 is the item's color and index 1 its offset within GRADIENT_COLOR_ITEM.
              boolean hasColor = typedArray.hasValue(0);
              boolean hasOffset = typedArray.hasValue(1);
              if (hasColor && hasOffset) {
                int color = typedArray.getColor(0, 0);
                float offset = typedArray.getFloat(1, 0.0f);
                typedArray.recycle();
                colors.add(color);
                offsets.add(offset);
              } else {
                throw new XmlPullParserException(parser.getPositionDescription() +
                    ": <item> tag requires a 'color' attribute and a 'offset' " +
                    "attribute!");
              }
            }
          }

          // Items, when present, replace startColor, centerColor and endColor entirely; offsets
          // are copied in document order with no sorting or range check.
          GradientColors gradientColors = null;
          if (colors.size() > 0) {
            gradientColors = new GradientColors();
            int count = colors.size();
            gradientColors.colors = new int[count];
            gradientColors.offsets = new float[count];

            for (int i = 0; i < count; i++) {
              gradientColors.colors[i] = colors.get(i);
              gradientColors.offsets[i] = offsets.get(i);
            }
          }

          // Example: startColor red and endColor blue with no centerColor gives colors {red, blue}
          // at offsets {0, 1}; adding centerColor puts it at offset 0.5 between them.
          if (gradientColors == null) {
            if (hasCenterColor) {
              gradientColors = new GradientColors();
              gradientColors.colors = new int[]{startColor, centerColor, endColor};
              gradientColors.offsets = new float[]{0.0f, 0.5f, 1.0f};
            } else {
              int[] colorArr = new int[]{startColor, endColor};
              gradientColors = new GradientColors();
              gradientColors.colors = colorArr;
              gradientColors.offsets = new float[]{0.0f, 1.0f};
            }
          }

          Shader gradient;
          Shader.TileMode mode;
          // Type 1 is radial, 2 is sweep, and 0 or any unknown value is linear; tile mode 1 is
          // REPEAT, 2 is MIRROR, and anything else is CLAMP.
          switch (gradientType) {
            case 0:
            default:
              switch (tileMode) {
                case 0:
                default:
                  mode = Shader.TileMode.CLAMP;
                  break;
                case 1:
                  mode = Shader.TileMode.REPEAT;
                  break;
                case 2:
                  mode = Shader.TileMode.MIRROR;
                  break;
              }

              gradient = new LinearGradient(startX, startY, endX, endY, gradientColors.colors,
                  gradientColors.offsets, mode);
              break;
            case 1:
              // An absent gradientRadius stays 0, so a radial gradient without one is rejected
              // here.
              if (gradientRadius <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires \'gradientRadius\' "
                    + "attribute with radial type");
              }

              switch (tileMode) {
                case 0:
                default:
                  mode = Shader.TileMode.CLAMP;
                  break;
                case 1:
                  mode = Shader.TileMode.REPEAT;
                  break;
                case 2:
                  mode = Shader.TileMode.MIRROR;
              }

              gradient = new RadialGradient(centerX, centerY, gradientRadius, gradientColors.colors,
                  gradientColors.offsets, mode);
              break;
            // A sweep gradient uses only the center and the color stops; tileMode and the start
            // and end points play no part.
            case 2:
              gradient = new SweepGradient(centerX, centerY, gradientColors.colors,
                  gradientColors.offsets);
          }

          // The gradient form carries no plain color, so the int is 0.
          return new ComplexColor(gradient, 0);
        }
        case "selector": {
          // The selector is handed to ColorStateListInflater with the parser still at its start
          // tag; only the list's default color is kept, and no shader.
          ColorStateList colorStateList = ColorStateListInflater.inflate(resources, parser, attrs, theme);
          return new ComplexColor(null, colorStateList.getDefaultColor());
        }
        // Any other root tag is rejected with its position in the file.
        default:
          throw new XmlPullParserException(parser.getPositionDescription()
              + ": unsupported complex color tag " + name);
      }
    }
  }
  /**
   * Shader form: stores the shader in value and the color in size.
   */
  public ComplexColor(Shader shader, int color) {
    value = shader;
    size = color;
  }

  @Override
  public int getKind() {
    return 0;
  }

  @Override
  public int getSize() {
    return size;
  }
  /**
   * Linear scan over the first size entries only; value must be a long[] with at least size slots.
   */
  public boolean contains(long itemId) {
    for (int i = 0, n = size; i < n; i++) {
      if (((long[]) value)[i] == itemId) {
        return true;
      }
    }
    return false;
  }

  /**
   * Appends itemId only if absent, so the first size entries stay distinct when all additions go
   * through here.
   */
  public void addUnique(long itemId) {
    if (!this.contains(itemId)) {
      int n = size;
      long[] data = (long[]) value;
      if (n >= data.length) {
        // Growth keeps amortized appends cheap: a full array of length 4 grows to 8, and an empty
        // array grows to length 1 because n + 1 wins.
        data = Arrays.copyOf(data, Math.max(n + 1, 2*data.length));
        this.value = data;
      }
      data[n] = itemId;
      if (n >= size) {
        size = n + 1;
      }
    }
  }

  /**
   * Removes the first match by shifting each later entry down one slot, so order is kept; the old
   * last slot keeps its value but lies past size. Nothing changes when itemId is absent.
   */
  public void remove(long itemId) {
    for (int i = 0, n = size; i < n; i++) {
      if (itemId == ((long[])value)[i]) {
        int last = size-1;
        while (i < last) {
          long[] data = (long[]) value;
          data[i] = data[i + 1];
          i++;
        }
        size--;
        return;
      }
    }
  }

  @Override
  public TreeNode lookup(long time, TreeNode initial, TreeNode target, TreeNode velocity) {
    // Both lookups require the tree form built by the two-argument constructor.
    return ((NodeTree)value).lookup(time, initial, target, velocity);
  }

  @Override
  public TreeNode findNode(long time, TreeNode initial, TreeNode target, TreeNode velocity) {
    return ((NodeTree) value).findNode(time, initial, target, velocity);
  }
  /**
   * Advances size past spaces, tabs, carriage returns and line feeds, stopping at the end of the
   * text.
   */
  public void skipWhitespace() {
    String content = (String) value;
    while (size < content.length() && StringFormat.contains(" \t\r\n", content.charAt(size))) {
      size++;
    }
  }

  /** Expects given character at current position and skips it. */
  public void expect(char expected) throws JsonParseException {
    // At the end of the text peek gives null, which is reported the same way as a wrong character.
    Character c = peek();
    if (c == null || c.charValue() != expected) {
      throw new JsonParseException("Expected '" + expected + "' at " + size + ".");
    }
    size++;
  }

  /** Returns character at current position, or null if at end. */
  public Character peek() {
    String content = (String) value;
    int index = size;
    // A negative index is treated like the end of the text rather than raising an error.
    if (index < 0 || index >= content.length()) {
      return null;
    } else {
      return content.charAt(index);
    }
  }
  /**
   * Parses a JSON string literal at the current position. Processes escape sequences. <p> On entry,
   * the current position is the opening quote. On exit, the current position is the character
   * immediately following the closing quote.
   */
  public String parseString() throws JsonParseException {
    // Each escape adds one char to the builder, and size ends just after the closing quote.
    String t = (String)value;
    expect('"');
    StringBuilder b = new StringBuilder();

    while (true) {
      if (this.size >= t.length()) {
        throw new JsonParseException("Unterminated string.");
      }

      char c = t.charAt(size++);
      switch (c) {
        case '"':
          return b.toString();
        case '\\':
          if (this.size >= t.length()) {
            throw new JsonParseException("Unterminated escape.");
          }
          char escaped = t.charAt(size++);
          switch (escaped) {
            case 'b':
              b.append('\b');
              continue;
            case 'f':
              b.append('\f');
              continue;
            case 'n':
              b.append('\n');
              continue;
            case 'r':
              b.append('\r');
              continue;
            case 't':
              b.append('\t');
              continue;
            case 'u':
              int start = this.size;
              if (start + 4 > t.length()) {
                throw new JsonParseException("Bad unicode escape.");
              }

              Integer d = StringsKt.toIntOrNull(t.substring(start, start + 4), 16);
              if (d == null) {
                throw new JsonParseException("Bad unicode escape.");
              }

              b.append((char) d.intValue());
              this.size += 4;
              continue;
            case '"':
            case '/':
            case '\\':
              b.append(escaped);
              continue;
            default:
              throw new JsonParseException("Bad escape '\\" + escaped + "'.");
          }
        default:
          // Raw characters below a space must be escaped inside a JSON string.
          if (c < ' ') {
            throw new JsonParseException("Control character in string.");
          }
          b.append(c);
      }
    }
  }

  /**
   * Matches the literal at size and moves past it; the next character is not checked, so for
   * "nullx" four characters are consumed and the caller meets the x.
   */
  public void expectLiteral(String l, Boolean value) throws JsonParseException {
    String content = (String) this.value;
    int index = this.size;
    if (!content.startsWith(l, index)) {
      throw new JsonParseException(StringFormat.concat("Invalid literal at ", this.size, "."));
    }
    this.size += l.length();
  }

  /**
   * Parses a JSON value at the current position. <p> On entry, the current position is the first
   * character of the value (e.g. `{`), or the first character of the literal (e.g. `null`). On
   * exit, the current position is the character immediately following the value.
   */
  public Serializable parseValue(int depth) throws JsonParseException {
    String content = (String) value;

    // Each nested array or object raises depth by one, so nesting past 32 levels is rejected
    // before the recursion gets deeper.
    if (depth > 32) {
      throw new JsonParseException("JSON is nested too deeply.");
    }
    if (size >= content.length()) {
      throw new JsonParseException("Unexpected end of JSON.");
    }

    char c = content.charAt(size);
    switch (c) {
      case 't':
        Boolean trueValue = Boolean.TRUE;
        expectLiteral("true", trueValue);
        return trueValue;
      case 'f':
        Boolean falseValue = Boolean.FALSE;
        expectLiteral("false", falseValue);
        return falseValue;
      case 'n':
        expectLiteral("null", null);
        return null;
      case '"':
        return parseString();
      // An empty array returns at once; otherwise values are read until a ']' follows one. A
      // trailing comma, as in [1,], makes parseValue meet ']' and fail with an Unexpected error.
      case '[': {
        ArrayList<Serializable> result = new ArrayList<>();
        size++;
        skipWhitespace();

        Character next = peek();
        if (next == null || next.charValue() != ']') {
          while (true) {
            skipWhitespace();
            result.add(parseValue(depth + 1));
            skipWhitespace();
            next = peek();
            if (next == null || next.charValue() != ',') {
              if (next == null || next.charValue() != ']') {
                throw new JsonParseException(StringFormat.concat("Expected ',' or ']' at ", size, "."));
              }
              size++;
              break;
            }
            size++;
          }
        } else {
          size++;
        }
        return result;
      }
      // Keys must be quoted strings; a repeated key takes the later value but keeps its first
      // position in the LinkedHashMap.
      case '{': {
        LinkedHashMap<String, Serializable> result = new LinkedHashMap<>();
        size++;

        skipWhitespace();
        Character c0 = peek();
        if (c0 != null && c0.charValue() == '}') {
          size++;
          return result;
        }

        while (true) {
          skipWhitespace();
          c0 = peek();
          if (c0 == null || c0.charValue() != '"') {
            throw new JsonParseException(StringFormat.concat("Expected a key at ", size, "."));
          }

          String name = parseString();
          skipWhitespace();
          expect(':');
          skipWhitespace();
          result.put(name, parseValue(depth + 1));
          skipWhitespace();

          c0 = peek();
          if (c0 == null || c0.charValue() != ',') {
            break;
          }

          size++;
        }
        // c0 is the first non-space character after the last value, which must close the object.
        if (c0 == null || c0.charValue() != '}') {
          throw new JsonParseException(StringFormat.concat("Expected ',' or '}' at ", size, "."));
        }
        size++;
        return result;
      }
      default: {
        // The range '0' to before ':' is the ASCII digits.
        if (c == '-' || '0' <= c && c < ':') {
          int start = size;
          Character next2 = peek();
          if (next2 != null && next2.charValue() == '-') {
            size++;
          }

          // The scan is greedy over digits and ".eE+-", so "1-2" is taken as one token and then
          // fails both parses with Bad number.
          while (size < content.length() && (Character.isDigit(content.charAt(size))
              || StringFormat.contains(".eE+-", content.charAt(size)))) {
            size++;
          }

          String str = content.substring(start, size);
          // Integers that fit in a long come back as Long; other numbers, such as 1.5, 1e3 or an
          // integer too large for a long, come back as Double.
          Long parsedLong = StringsKt.toLongOrNull(str);
          if (parsedLong != null) {
            return parsedLong;
          }

          Double parsedDouble;
          try {
            // isNumber screens the token before Double.parseDouble, and the catch turns any format
            // error into the same Bad number error.
            parsedDouble = NumberValidator.isNumber(str) ? Double.parseDouble(str) : null;
          } catch (NumberFormatException ignored) {
            parsedDouble = null;
          }
          if (parsedDouble == null) {
            str = StringFormat.concat("Bad number '", str, "'.");
            throw new JsonParseException(str);
          }
          return parsedDouble;
        }

        throw new JsonParseException("Unexpected '" + c + "' at " + size + ".");
      }
    }
  }
}
