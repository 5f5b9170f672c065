// Stand-in for the Pangle SDK's own missing internals: what an ad template's interaction hands
// over (a click's info is one kind; written from its reader, ugeno's InteractUtils).
package com.bytedance.sdk.component.adexpress;

public class InteractionInfo {
}
