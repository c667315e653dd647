/*
 * Draws Leon with the model above. On each frame, extractRenderState copies his mood and voice
 * flag into a render state; the model animates the mouth from that state, and getTextureLocation
 * picks one texture per mood.
 */
package com.solberio.leonlerobot.client;

import com.solberio.leonlerobot.*;

import java.util.Locale;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class LeonLeRobotEntityRenderer extends MobRenderer<LeonLeRobotEntity, LeonLeRobotEntityRenderer.LeonLeRobotRenderState, LeonLeRobotEntityModel> {

    public LeonLeRobotEntityRenderer(EntityRendererProvider.Context context) {
        // 0.4 is the shadow radius.
        super(context, new LeonLeRobotEntityModel(context.bakeLayer(LeonLeRobotEntityModel.LEON_LE_ROBOT_LAYER)), 0.4f);
    }

    @Override
    public LeonLeRobotRenderState createRenderState() {
        return new LeonLeRobotRenderState();
    }

    @Override
    public void extractRenderState(LeonLeRobotEntity leon, LeonLeRobotRenderState state, float partialTick) {
        super.extractRenderState(leon, state, partialTick);
        state.mood = leon.getMood();
        state.voicePlaying = leon.isVoicePlaying();
    }

    @Override
    public ResourceLocation getTextureLocation(LeonLeRobotRenderState state) {
        // For example, mood ANGRY gives leonlerobot:textures/entity/leonlerobot_angry.png, so each
        // Mood constant needs such a file; Locale.ROOT keeps the lower-casing independent of the
        // user's language.
        return ResourceLocation.fromNamespaceAndPath(LeonLeRobot.MOD_ID, "textures/entity/leonlerobot_" + state.mood.name().toLowerCase(Locale.ROOT) + ".png");
    }

    public static class LeonLeRobotRenderState extends LivingEntityRenderState {
        /**
         * NEUTRAL until the first extraction fills it in.
         */
        public LeonLeRobotEntity.Mood mood = LeonLeRobotEntity.Mood.NEUTRAL;
        public boolean voicePlaying;
    }
}
