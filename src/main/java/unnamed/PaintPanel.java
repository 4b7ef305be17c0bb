/*
 * Builds a Swing panel whose constructor and paint method route their operations through call
 * sites that are linked on first use and then cached for the life of the class. Each call-site
 * helper reads its slot in Linkage.cells. On a miss it calls the ct bootstrap handle with a
 * lookup, a name, the exact MethodType it will invoke with and five String constants. Each of
 * those constants is made by Linkage.constant from the ConstantBootstraps handle and the cs string
 * handle. The outcome, a CallSite or a LinkageError, is stored once per slot, so later calls reuse
 * that site or rethrow that same error. The constructor runs the setFlag, newDimension,
 * applyDimension and applyFloat sites in that order, and paintComponent runs setColor, then
 * componentWidth and fillRect.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantBootstraps;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.JPanel;

/**
 * Package-private panel; all link state is static, so every instance shares the same 45 cached
 * slots.
 */
class PaintPanel extends JPanel {
    /**
     * Set once by the static initializer below; only the constructor reads it.
     */
    private static final long key;

    static {
        // Stored XOR-masked; its low bits are the first argument of the panel's size
        key = 5776130935928913458L ^ 0x466e3048dbd001cdL;
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        // Invokes the cell 0 call site with the graphics object and bi.k; the first paint links it
        // and later paints reuse the cached site.
        setColor(graphics, bi.k);
        // The width argument comes from the cell 15 site applied to this panel, so it is
        // evaluated, and linked on first use, before the cell 9 site runs; the fixed arguments are
        // 0, 0 and 1.
        fillRect(graphics, 0, 0, componentWidth(this), 1);
    }

    /**
     * Static and synchronized, so concurrent callers serialize on the PaintPanel class object;
     * each call still returns a fresh instance.
     */
    public static final synchronized PaintPanel new_() {
        return new PaintPanel();
    }

    PaintPanel() {
        super();
        // On the first construction this links cells 21, 33, 27 and 39 in that order, because
        // newDimension is an argument and is evaluated before applyDimension's body.
        setFlag(this, false);
        // A LinkageError from either of these links escapes the constructor through pass, so no
        // instance is returned.
        applyDimension(this, newDimension((int) key, 1));
        // Passes 0.0F to the cell 39 site as its float argument.
        applyFloat(this, 0.0F);
    }

    /**
     * Shows the steps every call-site helper follows: read the cell, link on a miss, then invoke.
     * Linking passes the ct bootstrap this lookup, a name, the exact (Object, Color)void type and
     * five constants. A LinkageError from any of those steps, including a cached one rethrown by a
     * constant helper, is stored in cell 0, so every later call rethrows it without linking again.
     */
    private static void setColor(Object target, Color color) {
        Linkage linkage = Linkage.cells.get(0);
        // Null means the slot was never filled; two threads may both link, but keep retains the
        // first result and both go on with it.
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setColorType(), constant0(), constant1(), constant2(), constant3(), constant4()), null);
            } catch (LinkageError e) {
                // Only LinkageError is cached; any other Error thrown while linking leaves the
                // slot empty, so the next call tries again.
                linkage = Linkage.keep(0, null, e);
            }
        }
        // get rethrows a cached error inside this try, and pass lets it out unchanged; invokeExact
        // needs the argument and return types to match the target exactly, which site has already
        // checked against setColorType.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(target, color);
        } catch (Throwable t) {
            // Whatever the invocation throws, checked or not, is rethrown unchanged and
            // undeclared.
            throw Linkage.pass(t);
        }
    }

    /**
     * Resolves, for all six call-site helpers, a static method on ct with bootstrapType; the
     * handle or its failure is stored in cell 1.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ct.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // Reflective lookup failures are checked exceptions, so they are turned into the
                // matching LinkageError before caching; callers then see an Error, which their own
                // handlers store in their slots as well.
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Lookup, name and MethodType come first, followed by five Strings, matching the eight values
     * that site passes: for setColor, the lookup, a name, setColorType and constant0 to constant4.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class, String.class, String.class, String.class);
    }

    /**
     * Must equal the linked target's type exactly, because site compares the two with equals and
     * invokeExact does no conversion; the leading Object receives the Graphics argument.
     */
    private static MethodType setColorType() {
        return MethodType.methodType(void.class, Object.class, Color.class);
    }

    /**
     * Each constantN helper owns one cell and yields one String bootstrap argument, computed by
     * Linkage.constant from the constant bootstrap handle, the string handle and three strings,
     * then cached together with any LinkageError, as the call sites are.
     */
    private static String constant0() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        // Safe to cast because constant already converted the result to String.class, so a
        // non-String result would have failed there as a BootstrapMethodError.
        return (String) linkage.get();
    }

    /**
     * Looks up a static method on the platform ConstantBootstraps class; the result is cached in
     * cell 3 and shared by all thirty constant helpers.
     */
    private static MethodHandle constantBootstrapHandle() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(ConstantBootstraps.class, "", constantBootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(3, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Lookup, String and Class, then a MethodHandle and an Object array for the remaining
     * arguments; Linkage.constant checks only the parameter count and the Lookup in first position
     * before calling it.
     */
    private static MethodType constantBootstrapType() {
        return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, Class.class, MethodHandle.class, Object[].class);
    }

    /**
     * Static method on cs with stringHandleType, cached in cell 4 and passed to every constant
     * helper as the handle argument.
     */
    private static MethodHandle stringHandle() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, MethodHandles.lookup().findStatic(cs.class, "", stringHandleType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(4, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Three Strings in, one String out.
     */
    private static MethodType stringHandleType() {
        return MethodType.methodType(String.class, String.class, String.class, String.class);
    }

    /**
     * Cell 5. The setColor constants sit in cells 2, 5, 6, 7 and 8, with cells 3 and 4 holding the
     * two shared handles in between.
     */
    private static String constant1() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant2() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant3() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant4() {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(8, null, e);
            }
        }
        return (String) linkage.get();
    }

    /**
     * Cell 9 site of type (Object, int, int, int, int)void, linked with constant5 to constant9 in
     * cells 10 to 14; apart from that it follows the same steps as setColor.
     */
    private static void fillRect(Object target, int x, int y, int width, int height) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fillRectType(), constant5(), constant6(), constant7(), constant8(), constant9()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(9, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(target, x, y, width, height);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The four ints are primitive in this type, so the int arguments reach invokeExact without
     * boxing.
     */
    private static MethodType fillRectType() {
        return MethodType.methodType(void.class, Object.class, int.class, int.class, int.class, int.class);
    }

    /**
     * Cell 10, the first of fillRect's five constants.
     */
    private static String constant5() {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(10, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant6() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(11, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant7() {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(12, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant8() {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(13, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant9() {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(14, null, e);
            }
        }
        return (String) linkage.get();
    }

    /**
     * Cell 15 site taking one Object and returning int, linked with constant10 to constant14 in
     * cells 16 to 20.
     */
    private static int componentWidth(Object target) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", componentWidthType(), constant10(), constant11(), constant12(), constant13(), constant14()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(15, null, e);
            }
        }
        try {
            // The (int) cast gives invokeExact an int return type; without it the call would be
            // typed to return Object and would not match the linked target.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType componentWidthType() {
        return MethodType.methodType(int.class, Object.class);
    }

    /**
     * Cell 16, the first of componentWidth's constants.
     */
    private static String constant10() {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(16, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant11() {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(17, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant12() {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(18, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant13() {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(19, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant14() {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(20, null, e);
            }
        }
        return (String) linkage.get();
    }

    /**
     * Cell 21 site of type (Object, boolean)void, with constants in cells 22 to 26. It is the
     * first site to run in the first construction, so its linking fills the shared cells 1, 3 and
     * 4 in that order.
     */
    private static void setFlag(Object target, boolean flag) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setFlagType(), constant15(), constant16(), constant17(), constant18(), constant19()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(21, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(target, flag);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Boolean stays primitive here, matching the false literal the constructor passes.
     */
    private static MethodType setFlagType() {
        return MethodType.methodType(void.class, Object.class, boolean.class);
    }

    /**
     * Cell 22, the first of setFlag's constants.
     */
    private static String constant15() {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(22, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant16() {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(23, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(23, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant17() {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(24, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(24, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant18() {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(25, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(25, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant19() {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(26, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(26, null, e);
            }
        }
        return (String) linkage.get();
    }

    /**
     * Cell 27 site of type (Object, Dimension)void, linked with constant20 to constant24 in cells
     * 28 to 32.
     */
    private static void applyDimension(Object target, Dimension dimension) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", applyDimensionType(), constant20(), constant21(), constant22(), constant23(), constant24()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(27, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(target, dimension);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The Dimension parameter must match exactly, so the argument is declared as Dimension rather
     * than Object.
     */
    private static MethodType applyDimensionType() {
        return MethodType.methodType(void.class, Object.class, Dimension.class);
    }

    private static String constant20() {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(28, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(28, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant21() {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(29, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(29, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant22() {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(30, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(30, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant23() {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(31, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(31, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant24() {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(32, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(32, null, e);
            }
        }
        return (String) linkage.get();
    }

    /**
     * Cell 33 site of type (int, int)Dimension, with no receiver argument, linked with constant25
     * to constant29 in cells 34 to 38.
     */
    private static Dimension newDimension(int width, int height) {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", newDimensionType(), constant25(), constant26(), constant27(), constant28(), constant29()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(33, null, e);
            }
        }
        try {
            // The (Dimension) cast fixes the invokeExact return type so that it equals the linked
            // type.
            return (Dimension) ((CallSite) linkage.get()).getTarget().invokeExact(width, height);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * No leading Object here, unlike the other types, because the call takes only the two ints.
     */
    private static MethodType newDimensionType() {
        return MethodType.methodType(Dimension.class, int.class, int.class);
    }

    private static String constant25() {
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(34, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(34, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant26() {
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(35, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(35, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant27() {
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(36, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(36, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant28() {
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(37, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(37, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant29() {
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(38, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(38, null, e);
            }
        }
        return (String) linkage.get();
    }

    /**
     * Cell 39 site of type (Object, float)void; its constants fill cells 40 to 44, the last slots
     * of the array.
     */
    private static void applyFloat(Object target, float value) {
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", applyFloatType(), constant30(), constant31(), constant32(), constant33(), constant34()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(39, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(target, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * A float, not a double, is required; a double argument would not match under invokeExact.
     */
    private static MethodType applyFloatType() {
        return MethodType.methodType(void.class, Object.class, float.class);
    }

    private static String constant30() {
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(40, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(40, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant31() {
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(41, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(41, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant32() {
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(42, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(42, null, e);
            }
        }
        return (String) linkage.get();
    }

    private static String constant33() {
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(43, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(43, null, e);
            }
        }
        return (String) linkage.get();
    }

    /**
     * Cell 44 is the highest index of the 45-slot array, so a new helper would need the array size
     * raised to match.
     */
    private static String constant34() {
        Linkage linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(44, Linkage.constant(constantBootstrapHandle(), MethodHandles.lookup(), "", String.class, stringHandle(), "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(44, null, e);
            }
        }
        return (String) linkage.get();
    }

    // Caches the outcome (value or linkage error) of each dynamically linked call site and constant.
    private static final class Linkage {
        /**
         * One slot per helper, indices 0 to 44; a slot goes from null to a Linkage once and never
         * changes afterwards, because keep only swaps from null.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(45);
        /**
         * get returns value only when error is null; callers of keep pass either a value with a
         * null error or null with an error.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value; this.error = error;
        }

        /**
         * compareAndSet succeeds only for the first writer; losers drop their own outcome and
         * return the winner's. Example: threads A and B both link cell 9, A's call site is stored,
         * B's compareAndSet fails, and B invokes A's site.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows the same stored error object every time, so its stack trace is the one recorded
         * at the first failed link.
         */
        Object get() {
            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }

        /**
         * Parameters are the lookup, a name, the expected MethodType and five constants; index 2
         * must be the MethodType for the type check below.
         */
        static Object site(MethodHandle handle, Object... parameters) {
            try {
                Object result = handle.invokeWithArguments(parameters);
                // A non-CallSite result, or a target whose type is not equal to the expected one,
                // becomes a BootstrapMethodError through the Throwable branch, and that is a
                // LinkageError callers cache.
                if (! (result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (! ((CallSite) result).getTarget().type().equals(parameters[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Parameters are the lookup, a name and the result Class, then the remaining bootstrap
         * arguments; index 2 is the Class used to convert the result.
         */
        static Object constant(MethodHandle handle, Object... parameters) {
            try {
                // Guards only the shape of the handle: fewer than two parameters, or a first
                // parameter other than Lookup, fails before anything is invoked.
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The identity handle for the result Class, called with invoke, casts the
                // bootstrap result to that class; for String.class a non-String result throws
                // ClassCastException, which is wrapped below as BootstrapMethodError.
                return MethodHandles.identity((Class<?>) parameters[2]).invoke(handle.invokeWithArguments(parameters));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Converts a checked reflective failure into a LinkageError the caller can cache. A
         * LinkageError cause is returned as it is; otherwise the exception's class picks the
         * error, defaulting to IncompatibleClassChangeError. Example: a NoSuchMethodException with
         * no cause yields a NoSuchMethodError with the same message, whose cause is that
         * exception.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            // These three exception classes do not overlap, so at most one of the checks replaces
            // the default.
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            // When a cause exists it is linked directly, skipping the reflective wrapper; the
            // error was just built with only a message, so its cause is still unset and initCause
            // is allowed.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // The unchecked cast is erased, so no check happens and the original throwable is
            // thrown as it is. The RuntimeException return type exists only so callers can write
            // throw before the call; the method never returns.
            throw (T) throwable;
        }
    }
}
