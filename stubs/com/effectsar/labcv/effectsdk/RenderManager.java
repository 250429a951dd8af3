// Stand-in for the beauty/effects SDK's com.effectsar.labcv.effectsdk.RenderManager (the effect
// renderer). The project only hands it around; no effects are rendered on this machine.
package com.effectsar.labcv.effectsdk;

public class RenderManager {
}
