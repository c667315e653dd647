/*
 * Builds Leon's mesh, an 8-pixel body cube with a 4x1x1 mouth just in front of it, and animates
 * the mouth from the render state on each frame.
 */
package com.solberio.leonlerobot.client;

import com.solberio.leonlerobot.LeonLeRobot;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.resources.ResourceLocation;

public class LeonLeRobotEntityModel extends EntityModel<LeonLeRobotEntityRenderer.LeonLeRobotRenderState> {
    public static final ModelLayerLocation LEON_LE_ROBOT_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(LeonLeRobot.MOD_ID, "leonlerobot"), "main");
    private final ModelPart mouth;

    public LeonLeRobotEntityModel(ModelPart root) {
        super(root);
        // The baked root must contain a child named "mouth", which getTexturedModelData defines.
        this.mouth = root.getChild("mouth");
    }

    public static LayerDefinition getTexturedModelData() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().addBox(-4f, -8f, -4f, 8f, 8f, 8f), PartPose.offset(0f, 16f, 0f));
        root.addOrReplaceChild("mouth", CubeListBuilder.create().addBox(-2f, 0f, -1f, 4f, 1f, 1f), PartPose.offset(0f, 13f, -4f));
        // 32 by 32 is the texture size in pixels that the cube UVs map onto.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(LeonLeRobotEntityRenderer.LeonLeRobotRenderState state) {
        super.setupAnim(state);
        // While the voice plays, the mouth opens between 0.1 and 0.5 radians (0.3 plus 0.2 times a
        // sine of the age in ticks); otherwise it closes to 0.
        mouth.xRot = state.voicePlaying ? 0.3f + 0.2f * (float) Math.sin(state.ageInTicks) : 0f;
    }
}
