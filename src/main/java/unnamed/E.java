/*
 * A Swing panel whose paint routine routes every graphics and component call through call sites
 * and string constants that it links lazily at run time instead of calling methods directly. Each
 * linked member owns one slot in a shared 39-slot array; on first use it runs a bootstrap handle
 * and stores either the result or the LinkageError it hit, so later calls replay the same outcome.
 * Each call site is built from a bootstrap handle plus five strings, and each of those strings is
 * in turn a constant produced through a constant-bootstrap handle and a three-string factory
 * handle. Painting converts the Graphics, passes it with the Color in bi.l to one site, fills from
 * the origin with a width and height taken from two int sites on this panel, and ends with a void
 * site on the same graphics object.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantBootstraps;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.JPanel;

/**
 * Panel whose only behavior beyond JPanel is the painting in paintComponent, carried out entirely
 * through the lazily linked helpers below.
 */
class E extends JPanel {
	@Override
	protected void paintComponent(Graphics g) {
		// The cast to Graphics2D fails with ClassCastException if the linked site returns a
		// Graphics that is not a Graphics2D.
		Graphics2D g2 = (Graphics2D) toGraphics(g);
		setColor(g2, bi.l);
		// The rectangle starts at (0, 0); its two sizes come from separate int-returning sites
		// applied to this panel, each linked on its own first use.
		fillRect(g2, 0, 0, componentWidth(this), componentHeight(this));
		dispose(g2);
	}

	/**
	 * Static synchronized, so concurrent calls serialize on E.class while each one builds a fresh
	 * panel.
	 */
	public static final synchronized E new_() {
		return new E();
	}

	E() {
		super();
	}
	/**
	 * Linked in cell 0: read the cell; if it is empty, build the site, or catch the LinkageError,
	 * and keep whichever entry wins the race for the cell.
	 */
	private static Graphics toGraphics(Object graphics) {
		Linkage l = Linkage.cells.get(0);
		if (l == null) {
			try {
				// Arguments line up with bootstrapType: the lookup, a name, the requested type
				// (checked in site as args[2]), then five strings, and each string is linked on
				// its own first.
				l = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", toGraphicsType(), arg0(), arg1(), arg2(), arg3(), arg4()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(0, null, e);
			}
		}
		// get() rethrows a cached LinkageError on every call, so a failed link is never retried.
		CallSite s = (CallSite) l.get();
		try {
			// invokeExact needs the exact (Object)Graphics shape; site has already checked that
			// the target has the requested type, and the cast on the result keeps the call shape
			// exact.
			return (Graphics) s.getTarget().invokeExact(graphics);
		} catch (Throwable t) {
			// pass always throws; the throw keyword only satisfies the compiler's need for a
			// return path.
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 1 holds the static bootstrap handle found on ct; every site-building helper below
	 * shares this one handle.
	 */
	private static MethodHandle bootstrap() {
		Linkage l = Linkage.cells.get(1);
		if (l == null) {
			try {
				l = Linkage.keep(1, MethodHandles.lookup().findStatic(ct.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				// Reflective lookup failures are converted to a LinkageError, so they are cached
				// and rethrown like any other link failure.
				l = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				l = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle) l.get();
	}

	private static MethodType bootstrapType() {
		// Bootstrap shape: Lookup, name, MethodType, then five String arguments, returning a
		// CallSite, which makes eight parameters in all.
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class, String.class, String.class, String.class);
	}

	private static MethodType toGraphicsType() {
		return MethodType.methodType(Graphics.class, Object.class);
	}

	/**
	 * Cell 2; the constant request passes String.class as args[2], and constant uses it to cast
	 * the bootstrap result.
	 */
	private static String arg0() {
		Linkage l = Linkage.cells.get(2);
		if (l == null) {
			try {
				l = Linkage.keep(2, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(2, null, e);
			}
		}
		return (String) l.get();
	}

	/**
	 * Cell 3 caches a static handle from ConstantBootstraps with the shape given by
	 * constantBootstrapType; all the string constants go through this one handle.
	 */
	private static MethodHandle constantBootstrap() {
		Linkage l = Linkage.cells.get(3);
		if (l == null) {
			try {
				l = Linkage.keep(3, MethodHandles.lookup().findStatic(ConstantBootstraps.class, "", constantBootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				l = Linkage.keep(3, null, Linkage.failure(e));
			} catch (LinkageError e) {
				l = Linkage.keep(3, null, e);
			}
		}
		return (MethodHandle) l.get();
	}

	private static MethodType constantBootstrapType() {
		// Constant-bootstrap shape: Lookup, name, Class, a MethodHandle, then an Object[] of extra
		// arguments, returning Object.
		return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, Class.class, MethodHandle.class, Object[].class);
	}

	/**
	 * Cell 4 caches a static handle on cs that takes three Strings and returns a String; it is
	 * passed to every string-constant request as its MethodHandle argument.
	 */
	private static MethodHandle argFactory() {
		Linkage l = Linkage.cells.get(4);
		if (l == null) {
			try {
				l = Linkage.keep(4, MethodHandles.lookup().findStatic(cs.class, "", argFactoryType()), null);
			} catch (ReflectiveOperationException e) {
				l = Linkage.keep(4, null, Linkage.failure(e));
			} catch (LinkageError e) {
				l = Linkage.keep(4, null, e);
			}
		}
		return (MethodHandle) l.get();
	}

	private static MethodType argFactoryType() {
		return MethodType.methodType(String.class, String.class, String.class, String.class);
	}

	/**
	 * Same pattern as arg0, in its own cell 5, so each argument string is linked at most once and
	 * failures stay per-argument.
	 */
	private static String arg1() {
		Linkage l = Linkage.cells.get(5);
		if (l == null) {
			try {
				l = Linkage.keep(5, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(5, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg2() {
		Linkage l = Linkage.cells.get(6);
		if (l == null) {
			try {
				l = Linkage.keep(6, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(6, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg3() {
		Linkage l = Linkage.cells.get(7);
		if (l == null) {
			try {
				l = Linkage.keep(7, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(7, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg4() {
		Linkage l = Linkage.cells.get(8);
		if (l == null) {
			try {
				l = Linkage.keep(8, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(8, null, e);
			}
		}
		return (String) l.get();
	}

	/**
	 * Cell 9; a void site taking (Object, Color), linked with the strings from arg5 to arg9.
	 */
	private static void setColor(Object target, Color color) {
		Linkage l = Linkage.cells.get(9);
		if (l == null) {
			try {
				l = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "", setColorType(), arg5(), arg6(), arg7(), arg8(), arg9()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(9, null, e);
			}
		}
		CallSite s = (CallSite) l.get();
		try {
			// Because the target returns void, invokeExact is used as a statement so the call
			// shape stays (Object, Color)void.
			s.getTarget().invokeExact(target, color);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Must match the invokeExact call above exactly, because site rejects a target whose type
	 * differs from this one.
	 */
	private static MethodType setColorType() {
		return MethodType.methodType(void.class, Object.class, Color.class);
	}

	private static String arg5() {
		Linkage l = Linkage.cells.get(10);
		if (l == null) {
			try {
				l = Linkage.keep(10, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(10, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg6() {
		Linkage l = Linkage.cells.get(11);
		if (l == null) {
			try {
				l = Linkage.keep(11, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(11, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg7() {
		Linkage l = Linkage.cells.get(12);
		if (l == null) {
			try {
				l = Linkage.keep(12, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(12, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg8() {
		Linkage l = Linkage.cells.get(13);
		if (l == null) {
			try {
				l = Linkage.keep(13, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(13, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg9() {
		Linkage l = Linkage.cells.get(14);
		if (l == null) {
			try {
				l = Linkage.keep(14, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(14, null, e);
			}
		}
		return (String) l.get();
	}

	/**
	 * Cell 15; it shares intOfObjectType with the height helper in cell 27, but the two use
	 * different cells and argument strings, so they are two separate call sites.
	 */
	private static int componentWidth(Object target) {
		Linkage l = Linkage.cells.get(15);
		if (l == null) {
			try {
				l = Linkage.keep(15, Linkage.site(bootstrap(), MethodHandles.lookup(), "", intOfObjectType(), arg10(), arg11(), arg12(), arg13(), arg14()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(15, null, e);
			}
		}
		CallSite s = (CallSite) l.get();
		try {
			// The (int) cast is required so invokeExact sees an int return and matches (Object)int
			// exactly.
			return (int) s.getTarget().invokeExact(target);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodType intOfObjectType() {
		return MethodType.methodType(int.class, Object.class);
	}

	private static String arg10() {
		Linkage l = Linkage.cells.get(16);
		if (l == null) {
			try {
				l = Linkage.keep(16, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(16, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg11() {
		Linkage l = Linkage.cells.get(17);
		if (l == null) {
			try {
				l = Linkage.keep(17, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(17, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg12() {
		Linkage l = Linkage.cells.get(18);
		if (l == null) {
			try {
				l = Linkage.keep(18, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(18, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg13() {
		Linkage l = Linkage.cells.get(19);
		if (l == null) {
			try {
				l = Linkage.keep(19, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(19, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg14() {
		Linkage l = Linkage.cells.get(20);
		if (l == null) {
			try {
				l = Linkage.keep(20, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(20, null, e);
			}
		}
		return (String) l.get();
	}

	/**
	 * Cell 21; a five-argument void site (Object, int, int, int, int) linked with the strings from
	 * arg15 to arg19.
	 */
	private static void fillRect(Object target, int x, int y, int width, int height) {
		Linkage l = Linkage.cells.get(21);
		if (l == null) {
			try {
				l = Linkage.keep(21, Linkage.site(bootstrap(), MethodHandles.lookup(), "", fillRectType(), arg15(), arg16(), arg17(), arg18(), arg19()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(21, null, e);
			}
		}
		CallSite s = (CallSite) l.get();
		try {
			s.getTarget().invokeExact(target, x, y, width, height);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodType fillRectType() {
		return MethodType.methodType(void.class, Object.class, int.class, int.class, int.class, int.class);
	}

	private static String arg15() {
		Linkage l = Linkage.cells.get(22);
		if (l == null) {
			try {
				l = Linkage.keep(22, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(22, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg16() {
		Linkage l = Linkage.cells.get(23);
		if (l == null) {
			try {
				l = Linkage.keep(23, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(23, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg17() {
		Linkage l = Linkage.cells.get(24);
		if (l == null) {
			try {
				l = Linkage.keep(24, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(24, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg18() {
		Linkage l = Linkage.cells.get(25);
		if (l == null) {
			try {
				l = Linkage.keep(25, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(25, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg19() {
		Linkage l = Linkage.cells.get(26);
		if (l == null) {
			try {
				l = Linkage.keep(26, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(26, null, e);
			}
		}
		return (String) l.get();
	}

	/**
	 * Cell 27; same shape as cell 15, linked with the strings from arg20 to arg24.
	 */
	private static int componentHeight(Object target) {
		Linkage l = Linkage.cells.get(27);
		if (l == null) {
			try {
				l = Linkage.keep(27, Linkage.site(bootstrap(), MethodHandles.lookup(), "", intOfObjectType(), arg20(), arg21(), arg22(), arg23(), arg24()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(27, null, e);
			}
		}
		CallSite s = (CallSite) l.get();
		try {
			return (int) s.getTarget().invokeExact(target);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static String arg20() {
		Linkage l = Linkage.cells.get(28);
		if (l == null) {
			try {
				l = Linkage.keep(28, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(28, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg21() {
		Linkage l = Linkage.cells.get(29);
		if (l == null) {
			try {
				l = Linkage.keep(29, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(29, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg22() {
		Linkage l = Linkage.cells.get(30);
		if (l == null) {
			try {
				l = Linkage.keep(30, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(30, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg23() {
		Linkage l = Linkage.cells.get(31);
		if (l == null) {
			try {
				l = Linkage.keep(31, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(31, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg24() {
		Linkage l = Linkage.cells.get(32);
		if (l == null) {
			try {
				l = Linkage.keep(32, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(32, null, e);
			}
		}
		return (String) l.get();
	}

	/**
	 * Cell 33; a void site of one Object argument, linked with the strings from arg25 to arg29.
	 */
	private static void dispose(Object target) {
		Linkage l = Linkage.cells.get(33);
		if (l == null) {
			try {
				l = Linkage.keep(33, Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidOfObjectType(), arg25(), arg26(), arg27(), arg28(), arg29()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(33, null, e);
			}
		}
		CallSite s = (CallSite) l.get();
		try {
			s.getTarget().invokeExact(target);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodType voidOfObjectType() {
		return MethodType.methodType(void.class, Object.class);
	}

	private static String arg25() {
		Linkage l = Linkage.cells.get(34);
		if (l == null) {
			try {
				l = Linkage.keep(34, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(34, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg26() {
		Linkage l = Linkage.cells.get(35);
		if (l == null) {
			try {
				l = Linkage.keep(35, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(35, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg27() {
		Linkage l = Linkage.cells.get(36);
		if (l == null) {
			try {
				l = Linkage.keep(36, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(36, null, e);
			}
		}
		return (String) l.get();
	}

	private static String arg28() {
		Linkage l = Linkage.cells.get(37);
		if (l == null) {
			try {
				l = Linkage.keep(37, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(37, null, e);
			}
		}
		return (String) l.get();
	}

	/**
	 * Cell 38, the last of the 39 slots (0 to 38); a new linked member needs a larger array, or
	 * cells.get throws IndexOutOfBoundsException.
	 */
	private static String arg29() {
		Linkage l = Linkage.cells.get(38);
		if (l == null) {
			try {
				l = Linkage.keep(38, Linkage.constant(constantBootstrap(), MethodHandles.lookup(), "", String.class, argFactory(), "", "", ""), null);
			} catch (LinkageError e) {
				l = Linkage.keep(38, null, e);
			}
		}
		return (String) l.get();
	}

	// Lazily linked call sites and constants, cached once per cell (value or linkage error).
	private static final class Linkage {
		/**
		 * Its length must cover every index used above; an empty slot means the member has not
		 * been linked yet.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(39);
		final Object value;
		final LinkageError error;
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		/**
		 * compareAndSet installs only into an empty slot, so the first entry wins; every caller
		 * then reads that winner, meaning a thread whose own link failed may get another thread's
		 * success, or the other way round.
		 */
		static Linkage keep(int i, Object value, LinkageError error) {
			cells.compareAndSet(i, null, new Linkage(value, error));
			return cells.get(i);
		}
		/**
		 * Replays the stored outcome: the same LinkageError instance is thrown on each call,
		 * otherwise the value is returned.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}
		/**
		 * Expects args as (lookup, name, type, strings...); it rejects a result that is not a
		 * CallSite, or whose target type differs from args[2], before it is cached.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object made = bootstrap.invokeWithArguments(args);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				// Guards the handle shape: it needs at least two parameters with Lookup first, or
				// no call is made.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				// invoke (not invokeExact) on identity(args[2]) converts the result to the
				// requested class, so a non-String result throws ClassCastException, which is then
				// wrapped as BootstrapMethodError.
				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		/**
		 * A LinkageError cause is returned unchanged; otherwise IllegalAccessException maps to
		 * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
		 * NoSuchFieldError, and anything else to IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError ex = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				ex = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				ex = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				ex = new NoSuchFieldError(e.getMessage());
			}
			// Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError with the
			// same message, whose cause is that exception; the new error has no cause yet, so
			// initCause succeeds.
			ex.initCause(e.getCause() == null ? e : e.getCause());
			return ex;
		}
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
}
