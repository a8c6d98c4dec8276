/*
 * Converts between sRGB colors packed as ARGB ints and CAM16 appearance values (lightness J,
 * chroma C, hue h), plus the CAM16-UCS coordinates J*, a* and b*. fromArgb runs the forward model
 * under ViewingConditions.DEFAULT: linear sRGB goes to XYZ, then to cone responses, then through
 * the illuminant discount and a nonlinear compression, and ends as opponent axes and the
 * correlates. fromJch takes J, C and h as given and derives only the UCS coordinates. toArgb
 * inverts the model under the viewing conditions it is passed and hands the resulting XYZ to
 * ColorConverter.fromXyz. The matrices come from ObjectsUtil, and instances are immutable.
 */
package unnamed;

import android.graphics.Color;

public final class CamColor {
    public final float lightness;   // J
    public final float chroma;      // C
    public final float hue;         // h (degrees)
    /**
     * The factories derive the three UCS fields from lightness, chroma and hue; the constructor
     * stores whatever it is given and does not check that they agree.
     */
    public final float jstar;       // J*
    public final float astar;       // M * cos(h)
    public final float bstar;       // M * sin(h)

    /**
     * Parameters come in hue, chroma, lightness order, which is the reverse of the field
     * declarations, so positional calls must pass h first.
     */
    public CamColor(
            float hue, float chroma, float lightness, float jstar, float astar, float bstar
    ) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Create a CAM16 color from a color in the ARGB format.
     */
    public static CamColor fromArgb(int argb) {
        // The forward path always uses DEFAULT, so converting the result back with toArgb under
        // other conditions need not reproduce the input color.
        final ViewingConditions vc = ViewingConditions.DEFAULT;

        // Transform ARGB int to XYZ
        final float x;
        final float y;
        final float z;
        {
            // Alpha is dropped; only red, green and blue are linearized before the 3x3 matrix
            // products.
            final float r = ObjectsUtil.linearize(Color.red(argb));
            final float g = ObjectsUtil.linearize(Color.green(argb));
            final float b = ObjectsUtil.linearize(Color.blue(argb));
            x = r*ObjectsUtil.SRGB_TO_XYZ[0][0] + g*ObjectsUtil.SRGB_TO_XYZ[0][1] + b*ObjectsUtil.SRGB_TO_XYZ[0][2];
            y = r*ObjectsUtil.SRGB_TO_XYZ[1][0] + g*ObjectsUtil.SRGB_TO_XYZ[1][1] + b*ObjectsUtil.SRGB_TO_XYZ[1][2];
            z = r*ObjectsUtil.SRGB_TO_XYZ[2][0] + g*ObjectsUtil.SRGB_TO_XYZ[2][1] + b*ObjectsUtil.SRGB_TO_XYZ[2][2];
        }

        // Transform XYZ to 'cone'/'rgb' responses
        final float rC = x*ObjectsUtil.XYZ_TO_CONE[0][0] + y*ObjectsUtil.XYZ_TO_CONE[0][1] + z*ObjectsUtil.XYZ_TO_CONE[0][2];
        final float gC = x*ObjectsUtil.XYZ_TO_CONE[1][0] + y*ObjectsUtil.XYZ_TO_CONE[1][1] + z*ObjectsUtil.XYZ_TO_CONE[1][2];
        final float bC = x*ObjectsUtil.XYZ_TO_CONE[2][0] + y*ObjectsUtil.XYZ_TO_CONE[2][1] + z*ObjectsUtil.XYZ_TO_CONE[2][2];

        // Discount illuminant
        final float rD = vc.rgbD[0] * rC;
        final float gD = vc.rgbD[1] * gC;
        final float bD = vc.rgbD[2] * bC;

        // Chromatic adaptation
        final float rAF = (float) Math.pow(vc.fl * Math.abs(rD) / 100.0, 0.42);
        final float gAF = (float) Math.pow(vc.fl * Math.abs(gD) / 100.0, 0.42);
        final float bAF = (float) Math.pow(vc.fl * Math.abs(bD) / 100.0, 0.42);
        final float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        final float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        final float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

        // redness-greenness
        final float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;
        // yellowness-blueness
        final float b = (float) (rA + gA - bA * 2.0) / 9.0f;

        // auxiliary components
        final float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        final float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

        // hue, wrapped into [0, 360)
        final float atan2 = (float) Math.atan2(b, a);
        float h = atan2 * 180.0f / 3.1415927f;
        if (h < 0.0f) {
            h += 360.0f;
        } else if (h >= 360.0f) {
            h -= 360.0f;
        }
        final float hRad = 3.1415927f * h / 180.0f;

        // successive hues
        final float hp = h < 20.14 ? 360.0f + h : h;

        // lightness
        final float ac = p2 * vc.nbb;
        // J = 100 * (ac / aw)^(c*z); ac equal to vc.aw gives J = 100, and ac = 0 gives J = 0.
        final float J = 100.0f * (float) Math.pow(ac / vc.aw, vc.c * vc.z);

        // brightness and saturation terms are evaluated but not kept
        Math.sqrt(J / 100.0f);
        final float awPlus4 = vc.aw + 4.0f;

        // chroma
        final float et = (float) (Math.cos(hp * 3.141592653589793 / 180.0 + 2.0) + 3.8) * 0.25f * 3846.1538f * vc.nc * vc.ncb;
        final float t = et * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        final float alpha =
                (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73)
                        * (float) Math.pow(t, 0.9);
        // Chroma scales alpha by sqrt(J/100), so an input with J = 0 gets chroma 0 whatever its
        // hue.
        final float c = alpha * (float) Math.sqrt(J / 100.0);
        Math.sqrt(alpha * vc.z / awPlus4);

        // colorfulness
        final float Mp = vc.flRoot * c;

        // compressed colorfulness
        final float MpComp = (float) Math.log(Mp * 0.0228f + 1.0f) * 43.85965f;

        // CAM16-UCS coordinates
        final float jstar = 1.7f * J / (0.007f * J + 1.0f);
        final float mstar = MpComp;
        final float astar = mstar * (float) Math.cos(hRad);
        final float bstar = mstar * (float) Math.sin(hRad);


        return new CamColor(h, c, J, jstar, astar, bstar);
    }

    /**
     * Inputs are not range-checked and are stored unchanged; only the UCS coordinates are
     * computed, under DEFAULT conditions.
     */
    public static CamColor fromJch(float lightness, float chroma, float hue) {
        final ViewingConditions vc = ViewingConditions.DEFAULT;

        final double jRatio = lightness / 100.0;

        // brightness and saturation terms are evaluated but not kept
        Math.sqrt(jRatio);
        final float awPlus4 = vc.aw + 4.0f;

        final float M = vc.flRoot * chroma;

        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * vc.z / awPlus4);

        // This is the same log compression fromArgb applies, so both factories give matching astar
        // and bstar for equal J, C and h.
        final float M2 = (float) Math.log(M * 0.0228 + 1.0) * 43.85965f;

        final float jstar = 1.7f * lightness / (0.007f * lightness + 1.0f);
        final float mstar = M2;
        final double hueRad = 3.1415927f * hue / 180.0f;
        final float astar = mstar * (float) Math.cos(hueRad);
        final float bstar = mstar * (float) Math.sin(hueRad);


        return new CamColor(hue, chroma, lightness, jstar, astar, bstar);
    }

    /**
     * Convert the CAM16 color to a color in the ARGB format.
     *
     * @param viewingConditions the ViewingConditions object for this color.
     */
    public final int toArgb(
            ViewingConditions viewingConditions
    ) {
        final ViewingConditions vc = viewingConditions;
        final float alpha;

        // Zero chroma or lightness forces alpha to 0; with lightness 0 the general formula would
        // divide by sqrt(0).
        if (this.chroma == 0.0 || this.lightness == 0.0)
            alpha = 0.0f;
        else
            alpha = this.chroma / (float) Math.sqrt(this.lightness / 100.0);

        // This inverts alpha = t^0.9 * (1.64 - 0.29^n)^0.73; alpha = 0 gives t = 0, then gamma =
        // 0, so a and b vanish and the color is achromatic.
        final float t = (float)Math.pow((double)alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);

        final float h = this.hue * 3.1415927f / 180.0f;
        final float et = (float) (Math.cos(h + 2.0) + 3.8) * 0.25f;
        // This recovers ac from J by inverting J = 100 (ac/aw)^(c*z), and p2 then undoes the nbb
        // scaling.
        final float ac = vc.aw * (float) Math.pow(this.lightness / 100.0, 1.0 / vc.z / vc.c);
        final float p1 = et * 3846.1538f * vc.nc * vc.ncb;
        final float p2 = ac / vc.nbb;
        final float hSin = (float) Math.sin(h);
        final float hCos = (float) Math.cos(h);
        final float gamma = 23f * (p2 + 0.305f) * t / (108f*t*hSin + (11f*t*hCos + 23f*p1));
        final float a = gamma * hCos;
        final float b = gamma * hSin;
        // These rows invert the forward linear map from adapted cone responses to p2, a and b.
        final float rA = (460f*p2 + 451f*a + 288f*b) / 1403f;
        final float gA = (460f*p2 - 891f*a - 261f*b) / 1403f;
        final float bA = (460f*p2 - 220f*a - 6300f*b) / 1403f;
        // This undoes 400x / (x + 27.13); when |rA| exceeds 400 the ratio turns negative and max
        // clamps it to 0, so pow never gets a negative base.
        final float rCBase = (float) Math.max(0.0, (27.13 * Math.abs(rA)) / ((400.0 - Math.abs(rA))));
        final float rC = Math.signum(rA) * (100f / vc.fl) * (float) (Math.pow(rCBase, 1.0 / 0.42));
        final float gCBase = (float) Math.max(0.0, (27.13 * Math.abs(gA)) / ((400.0 - Math.abs(gA))));
        final float gC = Math.signum(gA) * (100f / vc.fl) * (float) (Math.pow(gCBase, 1.0 / 0.42));
        final float bCBase = (float) Math.max(0.0, (27.13 * Math.abs(bA)) / ((400.0 - Math.abs(bA))));
        final float bC = Math.signum(bA) * (100f / vc.fl) * (float) (Math.pow(bCBase, 1.0 / 0.42));
        // Dividing by rgbD reverses the illuminant discount applied in fromArgb.
        final float rF = rC / vc.rgbD[0];
        final float gF = gC / vc.rgbD[1];
        final float bF = bC / vc.rgbD[2];

        final float x = ObjectsUtil.CONE_TO_XYZ[0][0]*rF + ObjectsUtil.CONE_TO_XYZ[0][1]*gF + ObjectsUtil.CONE_TO_XYZ[0][2]*bF,
                y = ObjectsUtil.CONE_TO_XYZ[1][0]*rF + ObjectsUtil.CONE_TO_XYZ[1][1]*gF + ObjectsUtil.CONE_TO_XYZ[1][2]*bF,
                z = ObjectsUtil.CONE_TO_XYZ[2][0]*rF + ObjectsUtil.CONE_TO_XYZ[2][1]*gF + ObjectsUtil.CONE_TO_XYZ[2][2]*bF;

        // The XYZ triple is handed over as computed; toArgb itself does nothing with values
        // outside the sRGB gamut.
        return ColorConverter.fromXyz(
                x,
                y,
                z);
    }
}
