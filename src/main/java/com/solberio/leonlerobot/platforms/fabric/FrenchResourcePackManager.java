package com.solberio.leonlerobot.platforms.fabric;

import com.solberio.leonlerobot.client.resourcepack.FrenchResourcePackActivator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gestionnaire de resource packs français pour Fabric uniquement.
 * Cette classe gère l'enregistrement du pack français et l'activation automatique.
 */
@Environment(EnvType.CLIENT)
public class FrenchResourcePackManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(FrenchResourcePackManager.class);
    
    /**
     * Lets initialize run its registrations at most once per game session.
     */
    private static boolean isInitialized = false;

    /**
     * Initialise le gestionnaire de resource packs français.
     * Appelé depuis LeonlerobotClient lors de l'initialisation du client.
     */
    public static void initialize() {
        if (isInitialized) {
            return;
        }
        
        // The flag is set before the try, so a later call returns at once even if registration
        // below failed; registration is never retried.
        isInitialized = true;
        
        try {
            // Enregistre le resource pack français comme ressource intégrée
            ResourceManagerHelper.registerBuiltinResourcePack(
                ResourceLocation.fromNamespaceAndPath("leonlerobot", "french_pack"),
                FabricLoader.getInstance().getModContainer("leonlerobot").orElseThrow(),
                Component.literal("Voix fran\u00e7aise de L\u00e9on Le Robot"),
                ResourcePackActivationType.NORMAL // Optionnel, permet à l'utilisateur de l'activer/désactiver
            );
            
        } catch (Exception e) {
            // A failure, including a missing "leonlerobot" mod container from orElseThrow, is only
            // logged. Auto-activation is still registered below.
            LOGGER.error("Erreur lors de l'enregistrement du resource pack fran\u00e7ais", e);
        }
        
        // Enregistre l'auto-activation avec Léon
        FrenchResourcePackActivator.registerAutoActivation();
    }

}
