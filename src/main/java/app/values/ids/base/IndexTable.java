package app.values.ids.base;

/** A fixed table of binding property ids: each slot answers its id (the PropertyIds tables). */
public interface IndexTable {
    int slot0();

    int slot1();

    int slot2();

    int slot3();

    int slot4();

    int slot5();

    int slot6();

    int slot7();

    int slot8();

    int slot9();

    int slot10();

    int slot11();

    int slot12();

    int slot13();

    int slot14();

    int slot15();

    int slot16();

    int slot17();

    int slot18();

    int slot19();

    int slot20();

    int slot21();

    int slot22();

    int slot23();

    int slot24();

    int slot25();

    int slot26();

    int slot27();

    int slot28();

    int slot29();

    int slot30();

    int slot31();

    int slot32();

    int slot33();

    int slot34();

    int slot35();

    int slot36();

    int slot37();

    int slot38();

    int slot39();

    int slot40();

    int slot41();

    int slot42();

    int slot43();

    int slot44();

    int slot45();
}
