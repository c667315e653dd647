/*
 * Fabric client entry point that binds the robot's renderer and model layer, then starts
 * client-side packets, networking, the API client, event handling and the French resource pack.
 * The resource pack manager guards itself with a flag, so a repeated call does nothing.
 */
package com.solberio.leonlerobot.platforms.fabric;

import com.solberio.leonlerobot.LeonLeRobot;
import com.solberio.leonlerobot.client.ClientLeonEventHandler;
import com.solberio.leonlerobot.client.LeonLeRobotEntityModel;
import com.solberio.leonlerobot.client.LeonLeRobotEntityRenderer;
import com.solberio.leonlerobot.client.api.LeonAPIClient;
import com.solberio.leonlerobot.client.network.ClientNetworkHandler;
import com.solberio.leonlerobot.client.network.StreamerModePacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class LeonlerobotClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Pairs the LEON entity type with its renderer factory and registers the model layer whose
        // geometry comes from getTexturedModelData.
        EntityRendererRegistry.register(LeonLeRobot.LEON.get(), LeonLeRobotEntityRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(LeonLeRobotEntityModel.LEON_LE_ROBOT_LAYER, LeonLeRobotEntityModel::getTexturedModelData);

        StreamerModePacket.initialize();
        ClientNetworkHandler.initialize();
        LeonAPIClient.initialize();
        ClientLeonEventHandler.initialize();
        
        // Initialise également le gestionnaire de resource packs français (Fabric uniquement)
        FrenchResourcePackManager.initialize();
    }
}
