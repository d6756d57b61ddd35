/*
 * Each constant is the index of its name in the app mapper's BR_NAMES, so the two lists must stay
 * in the same order.
 */
package ir.fenvomex.ussdbox;

/**
 * Ids of the bindable variables, in the data binding compiler's order.
 */
public class BR {
  public static final int _all = 0;

  public static final int mainViewModel = 1;

  public static final int menuItemHelper = 2;

  public static final int menuModel = 3;

  public static final int splashViewModel = 4;
}
