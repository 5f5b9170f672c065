/*
 * Gives constant answers for the IndexTable slots slot0 through slot45, each equal to the slot
 * number in the method name, so the values cover 0 to 45 once each. It keeps no fields and does
 * nothing beyond returning a literal, so results cannot change between calls or instances. Its
 * values match PropertyIdsFirst and PropertyIdsFourth slot for slot.
 */
package app.databinding.ids;

import app.values.ids.base.IndexTable;

// Fixed table: every slot returns its own position.
public final class PropertyIdsThird implements IndexTable {
  /**
   * Returns 17. The methods appear in no numeric order, so find a slot by its name rather than its
   * position when editing.
   */
  @Override
  public int slot17() {
    return 17;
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
  public int slot5() {
    return 5;
  }

  @Override
  public int slot1() {
    return 1;
  }

  @Override
  public int slot23() {
    return 23;
  }

  @Override
  public int slot0() {
    return 0;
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
  public int slot4() {
    return 4;
  }

  @Override
  public int slot18() {
    return 18;
  }

  @Override
  public int slot2() {
    return 2;
  }

  @Override
  public int slot30() {
    return 30;
  }

  @Override
  public int slot16() {
    return 16;
  }

  @Override
  public int slot14() {
    return 14;
  }

  /**
   * Returns 45, where PropertyIdsSecond returns 56 for the same slot.
   */
  @Override
  public int slot45() {
    return 45;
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

  @Override
  public int slot8() {
    return 8;
  }

  @Override
  public int slot12() {
    return 12;
  }

  @Override
  public int slot28() {
    return 28;
  }

  @Override
  public int slot40() {
    return 40;
  }

  @Override
  public int slot11() {
    return 11;
  }

  @Override
  public int slot43() {
    return 43;
  }

  @Override
  public int slot27() {
    return 27;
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
  public int slot42() {
    return 42;
  }

  @Override
  public int slot25() {
    return 25;
  }

  @Override
  public int slot32() {
    return 32;
  }

  @Override
  public int slot7() {
    return 7;
  }

  @Override
  public int slot13() {
    return 13;
  }

  @Override
  public int slot9() {
    return 9;
  }

  /**
   * Returns 44, where PropertyIdsSecond returns 55. Slots 44 and 45 are the only points where this
   * table and that one disagree.
   */
  @Override
  public int slot44() {
    return 44;
  }

  @Override
  public int slot26() {
    return 26;
  }

  @Override
  public int slot10() {
    return 10;
  }

  @Override
  public int slot20() {
    return 20;
  }

  @Override
  public int slot38() {
    return 38;
  }

  @Override
  public int slot41() {
    return 41;
  }

  @Override
  public int slot37() {
    return 37;
  }

  @Override
  public int slot34() {
    return 34;
  }

  @Override
  public int slot19() {
    return 19;
  }

  @Override
  public int slot33() {
    return 33;
  }
}
