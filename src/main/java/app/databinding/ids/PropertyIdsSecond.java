/*
 * Implements IndexTable, and also ComponentProvider06, with constant-returning slot methods. Slots
 * slot0 through slot43 return the number in their own name, exactly as in PropertyIdsFirst,
 * PropertyIdsThird and PropertyIdsFourth, while slot44 and slot45 return 55 and 56. No value is
 * repeated across the slots, and none is stored, so each call gives the same result regardless of
 * instance or order.
 */
package app.databinding.ids;

import app.values.ids.base.ComponentProvider06;
import app.values.ids.base.IndexTable;

// Same positions as the plain table, except slot44 and slot45.
public final class PropertyIdsSecond implements IndexTable, ComponentProvider06 {
  @Override
  public int slot42() {
    return 42;
  }

  @Override
  public int slot17() {
    return 17;
  }

  /**
   * Returns 56 rather than 45. This and slot44 are the only slots whose value differs from their
   * name, so the values here are 0 to 43 plus 55 and 56, skipping 44 through 54.
   */
  @Override
  public int slot45() {
    return 56;
  }

  @Override
  public int slot6() {
    return 6;
  }

  @Override
  public int slot22() {
    return 22;
  }

  @Override
  public int slot10() {
    return 10;
  }

  @Override
  public int slot9() {
    return 9;
  }

  @Override
  public int slot5() {
    return 5;
  }

  @Override
  public int slot23() {
    return 23;
  }

  @Override
  public int slot37() {
    return 37;
  }

  @Override
  public int slot21() {
    return 21;
  }

  @Override
  public int slot3() {
    return 3;
  }

  @Override
  public int slot34() {
    return 34;
  }

  @Override
  public int slot2() {
    return 2;
  }

  @Override
  public int slot40() {
    return 40;
  }

  @Override
  public int slot8() {
    return 8;
  }

  @Override
  public int slot1() {
    return 1;
  }

  @Override
  public int slot16() {
    return 16;
  }

  @Override
  public int slot28() {
    return 28;
  }

  @Override
  public int slot13() {
    return 13;
  }

  @Override
  public int slot12() {
    return 12;
  }

  @Override
  public int slot14() {
    return 14;
  }

  @Override
  public int slot30() {
    return 30;
  }

  /**
   * Returns 0, the lowest value; like every slot below slot44 it matches the other tables one for
   * one.
   */
  @Override
  public int slot0() {
    return 0;
  }

  @Override
  public int slot29() {
    return 29;
  }

  @Override
  public int slot39() {
    return 39;
  }

  @Override
  public int slot35() {
    return 35;
  }

  @Override
  public int slot25() {
    return 25;
  }

  @Override
  public int slot41() {
    return 41;
  }

  @Override
  public int slot32() {
    return 32;
  }

  @Override
  public int slot26() {
    return 26;
  }

  @Override
  public int slot20() {
    return 20;
  }

  @Override
  public int slot4() {
    return 4;
  }

  @Override
  public int slot7() {
    return 7;
  }

  @Override
  public int slot43() {
    return 43;
  }

  @Override
  public int slot19() {
    return 19;
  }

  @Override
  public int slot11() {
    return 11;
  }

  @Override
  public int slot33() {
    return 33;
  }

  @Override
  public int slot38() {
    return 38;
  }

  @Override
  public int slot27() {
    return 27;
  }

  @Override
  public int slot31() {
    return 31;
  }

  @Override
  public int slot24() {
    return 24;
  }

  @Override
  public int slot36() {
    return 36;
  }

  @Override
  public int slot15() {
    return 15;
  }

  /**
   * Returns 55, one below slot45's 56. Together they keep all values distinct, so a value read
   * back still identifies a single slot.
   */
  @Override
  public int slot44() {
    return 55;
  }

  @Override
  public int slot18() {
    return 18;
  }
}
