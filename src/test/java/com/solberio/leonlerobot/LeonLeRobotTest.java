/*
 * Integration tests that run against a host which starts the mod, its server world and a client.
 * All tests share one host and one Leon API server, and each test ends with every player quitting.
 * They cover spawning, configuration, damage and anger, the focus and movement goals, voice lines,
 * client rendering, the streamer-mode link and the French pack.
 */
package com.solberio.leonlerobot;

import static com.solberio.leonlerobot.LeonLeRobotEntity.*;
import static com.solberio.leonlerobot.LeonLeRobotEntity.Mood.*;
import static com.solberio.leonlerobot.SoundEventManager.*;
import static net.minecraft.world.entity.Entity.RemovalReason.*;
import static org.junit.jupiter.api.Assertions.*;

import com.solberio.leonlerobot.config.ConfigManager;
import dev.architectury.platform.Platform;
import dev.architectury.registry.registries.DeferredRegister;
import host.*;
import java.nio.file.*;
import java.util.List;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class LeonLeRobotTest {
    static ExampleHost host;
    static LeonApiStandIn api;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port, and the config file then points at that port.
        api = new LeonApiStandIn(0);
        // The config is written before the host starts, so the mod loads a favorite player named
        // Streamer and this API URL.
        Platform.configFolder = Files.createTempDirectory("config");
        Files.writeString(Platform.configFolder.resolve("leonlerobot.properties"),
                "favoritePlayerName=Streamer\napiUrl=http://localhost:" + api.server.getAddress().getPort());
        // Zero here; only the API test raises it to 50, to give real time between ticks.
        ExampleHost.millisPerTick = 0;
        host = ExampleHost.start();
    }

    @AfterEach
    void everyoneQuits() {
        // Iterates over a copy because quitting changes the players map.
        List.copyOf(host.players.values()).forEach(host::quit);
    }

    static LeonLeRobotEntity leon() {
        return LeonLeRobotEntity.getInstance();
    }

    /** His first random line is 600 ticks away or more. */
    static LeonLeRobotEntity newLeon() {
        // Gives each caller a fresh Leon instead of one that carries state from earlier tests.
        leon().remove(DISCARDED);
        LeonEntityManager.reinitialize(host.server);
        return leon();
    }

    static boolean hit(Entity attacker) {
        // BYPASSES_COOLDOWN lets several hits in the same tick all land; the attacker is both the
        // direct and the causing entity.
        return leon().hurtServer(host.world, new DamageSource(new DamageType("hit", DamageTypeTags.BYPASSES_COOLDOWN), attacker, attacker), 1);
    }

    static String lastSound() {
        // The path of the newest sound id, for example voice_angry.
        return host.world.soundsPlayed.get(host.world.soundsPlayed.size() - 1).location().getPath();
    }

    static float mouth() {
        String drawn = host.run("render");
        // The render output ends with the mouth rotation, after its last space.
        return Float.parseFloat(drawn.substring(drawn.lastIndexOf(' ') + 1));
    }

    @Test
    void startRegistersLeonAndSpawnsHim() throws Exception {
        assertEquals("Streamer", LeonLeRobot.INSTANCE.getConfigManager().getFavoritePlayerName());
        assertEquals(100.0, FabricDefaultAttributeRegistry.ATTRIBUTES.get(LeonLeRobot.LEON.get()).get(Attributes.MAX_HEALTH));
        // Nine entries: the single entity type plus the eight sound events.
        assertEquals(9, DeferredRegister.REGISTERED.size());
        assertTrue(host.run("status").startsWith("Leon in the overworld at"));
        // Runs the data-generation entry point to check that it completes.
        ExampleHost.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).get(0).onInitializeDataGenerator(new FabricDataGenerator());
    }

    @Test
    void aMissingConfigIsWrittenWithDefaults(@TempDir Path dir) throws Exception {
        Platform.configFolder = dir;
        ConfigManager config = new ConfigManager();
        config.load();
        assertEquals("", config.getFavoritePlayerName() + config.getApiUrl());
        assertTrue(Files.readString(dir.resolve("leonlerobot.properties")).contains("favoritePlayerName="));
    }

    @Test
    void leonIsRecreatedWhenGoneMovedOutOfIdleChunksAndNeverDuplicated() {
        ServerPlayer ana = host.join("Ana", 1000, 0);
        // Leon is expected to be exactly 48 blocks from a player who joins 1000 blocks from the
        // origin.
        assertEquals(48, leon().distanceTo(ana), 0.01);
        LeonLeRobotEntity first = leon();
        first.remove(DISCARDED);
        // A discarded Leon is recreated on the next join, and a killed one within 1200 ticks.
        host.join("Ben", 0, 0);
        LeonLeRobotEntity second = leon();
        second.remove(KILLED);
        host.tick(1200);
        assertTrue(first != second && second != leon() && host.world.entities.contains(leon()));
        // A second entity is rejected, while re-adding the registered Leon keeps him.
        LeonLeRobotEntity copy = new LeonLeRobotEntity(LeonLeRobot.LEON.get(), host.world);
        host.world.addFreshEntity(copy);
        host.world.addFreshEntity(leon());
        assertTrue(copy.isRemoved() && !leon().isRemoved(), "only the registered Leon survives being added");
    }

    @Test
    void hitsAngerLeonThreeInAMinuteSendAPlayerAwayForAnHourAndHeNeverLosesHealth() {
        ServerPlayer cid = host.join("Cid", 0, 0);
        newLeon().setHealth(1);
        hit(cid);
        assertTrue(leon().getMood() == ANGRY && lastSound().equals("voice_angry"));
        // 1201 game ticks push the first hit out of the one-minute window, so the next two hits
        // alone do not send Cid away.
        host.world.gameTime += 1201;
        hit(cid);
        hit(cid);
        assertTrue(leon().canFocus(cid));
        // Skips past the voice cooldown; the third hit within the minute then plays voice_goaway
        // and makes Cid unfocusable.
        leon().tickCount += 121;
        hit(cid);
        assertTrue(lastSound().equals("voice_goaway") && !leon().canFocus(cid));
        host.tick(1);
        // Health that was set to 1 is back at 100 after one tick.
        assertEquals(100, leon().getHealth());
        // 72000 ticks is one hour at 20 ticks per second, after which Cid is focusable again.
        host.world.gameTime += 72000;
        assertTrue(leon().canFocus(cid));
    }

    @Test
    void fallSuffocationCrammingAndArmorBypassingDamageIsIgnored() {
        for (DamageType type : new DamageType[]{new DamageType("inWall"), new DamageType("cramming"), new DamageType("fall"),
                new DamageType("hit", DamageTypeTags.IS_FALL), new DamageType("hit", DamageTypeTags.BYPASSES_ARMOR)}) {
            // Each damage type must be refused, and its id is the failure message.
            assertFalse(leon().hurtServer(host.world, new DamageSource(type, null, null), 1), type.msgId());
        }
    }

    @Test
    void aPlayersDeathMakesLeonReact() {
        host.join("Dan", 0, 0);
        newLeon();
        host.run("die", "Dan");
        assertEquals("voice_death_react", lastSound());
    }

    @Test
    void onlyTheStreamerLeavingSwitchesStreamModeOff() {
        ServerPlayer streamer = host.join("Streamer", 0, 0);
        leon().setStreamControlled(true);
        leon().setStreamSpeaking(true);
        host.quit(host.join("Eve", 0, 0));
        assertTrue(leon().isStreamControlled() && leon().isStreamSpeaking());
        host.quit(streamer);
        assertFalse(leon().isStreamControlled() || leon().isStreamSpeaking());
    }

    @Test
    void leonFollowsTheFocusedPlayerFasterFromAfarDriftsNearbyAndStaysWithTheFavorite() {
        ServerPlayer gus = host.join("Gus", 60, 0);
        newLeon().requestNewFocusedPlayer();
        assertSame(gus, leon().getFocused());
        double distance = leon().distanceTo(gus);
        host.tick(3);
        // Far from Gus, each tick covers MAX_SPEED * 0.4 blocks.
        assertEquals(distance - 3 * MAX_SPEED * 0.4, leon().distanceTo(gus), 0.01);
        host.tick(1);
        // The first three ticks covered 12 blocks, and by the fourth Leon is close enough to slow
        // down to BASE_SPEED.
        assertEquals(distance - 12 - BASE_SPEED * 0.4, leon().distanceTo(gus), 0.01);
        host.tick(30);
        double x = leon().getX();
        host.tick(20);
        // He still moves while inside FOLLOW_RADIUS, so he is wandering near Gus.
        assertTrue(x != leon().getX() && leon().distanceTo(gus) <= FOLLOW_RADIUS);
        ServerPlayer streamer = host.join("Streamer", 30, 0);
        host.tick(40);
        // The favorite's arrival takes the focus away from Gus within 40 ticks.
        assertTrue(leon().getFocused() == streamer && leon().distanceTo(streamer) <= FOLLOW_RADIUS);
    }

    @Test
    void withNobodyToFocusLeonWandersAroundTheSpawn() {
        ServerPlayer hal = host.join("Hal", 0, 0);
        newLeon();
        hit(hal);
        hit(hal);
        // Three hits within a minute send Hal, the only player, away, so nobody is focusable.
        hit(hal);
        host.tick(200);
        assertNull(leon().getFocused());
        // The check measures horizontal distance from x = z = 0.
        assertTrue(Math.hypot(leon().getX(), leon().getZ()) <= WANDER_RADIUS);
    }

    @Test
    void aCatScaresLeonAway() {
        host.join("Jo", 0, 0);
        Cat cat = new Cat(null, host.world);
        // The cat stands 2 blocks east of the new Leon.
        cat.setPos(newLeon().getX() + 2, leon().getY(), leon().getZ());
        host.world.addFreshEntity(cat);
        host.tick(3);
        cat.remove(DISCARDED);
        // The removed cat keeps its position, so distanceTo still measures how far Leon fled.
        assertTrue(lastSound().equals("voice_cat_react") && leon().getMood() == UPSET && leon().distanceTo(cat) > MAX_CAT_DISTANCE);
    }

    @Test
    void nobodyRidesOrLeashesLeonAndHeRidesNothing() {
        ServerPlayer kim = host.join("Kim", 0, 0);
        kim.startRiding(leon());
        leon().setLeashedTo(kim, true);
        host.tick(1);
        // Once the first tick has freed him, Leon is put onto Kim to check the reverse case.
        leon().startRiding(kim);
        host.tick(1);
        assertFalse(leon().isVehicle() || leon().isLeashed() || leon().isPassenger());
    }

    @Test
    void leonSaysARandomLineEveryThirtyToHundredTwentySecondsWithItsCooldownAndStreamControl() {
        host.join("Lou", 0, 0);
        newLeon();
        int before = host.world.soundsPlayed.size();
        // 599 ticks pass in silence, since the first line is at least 600 ticks away.
        host.tick(599);
        assertEquals(before, host.world.soundsPlayed.size());
        // 599 plus 1801 makes 2400 ticks, by which time a line must have played; a joke leaves
        // Leon HAPPY and a random line leaves him NEUTRAL.
        host.tick(1801);
        assertEquals(lastSound().equals("voice_joke") ? HAPPY : NEUTRAL, leon().getMood(), lastSound());
        assertTrue(lastSound().matches("voice_(random|joke)"));
        newLeon().playVoiceSound(LEON_VOICE_CAT_REACT_SOUND_EVENT.get());
        // Right after the cat reaction, the random line is held back, so the mood stays UPSET.
        leon().playVoiceSound(LEON_VOICE_RANDOM_SOUND_EVENT.get());
        assertEquals(UPSET, leon().getMood());
        leon().tickCount += 121;
        // 121 ticks later the joke plays and makes Leon HAPPY.
        leon().playVoiceSound(LEON_VOICE_JOKE_SOUND_EVENT.get());
        leon().tickCount += 121;
        leon().setStreamControlled(true);
        // Under stream control the hurt line is held back, so voice_joke remains the last sound.
        leon().playVoiceSound(LEON_VOICE_HURT_SOUND_EVENT.get());
        leon().setStreamControlled(false);
        assertTrue(leon().getMood() == HAPPY && lastSound().equals("voice_joke"));
    }

    @Test
    void theClientsLeonShowsTheMoodTextureAndMovesHisMouthWhileSpeaking() {
        host.join("Viewer", 0, 0);
        // twin is read as the client's view of the new Leon: every mood set on the server must
        // show there.
        LeonLeRobotEntity twin = (LeonLeRobotEntity) newLeon().twin;
        for (LeonLeRobotEntity.Mood mood : LeonLeRobotEntity.Mood.values()) {
            leon().setMood(mood);
            assertEquals(mood, twin.getMood());
        }
        leon().setStreamSpeaking(true);
        // Speaking reaches the client only while stream control is on.
        assertFalse(twin.isStreamSpeaking());
        leon().setStreamControlled(true);
        leon().setStreamSpeaking(true);
        assertTrue(twin.isStreamSpeaking());
        leon().setStreamSpeaking(false);
        leon().setStreamControlled(false);
        assertFalse(twin.isStreamSpeaking());
        // A hit from Viewer makes Leon angry and starts voice_angry, so the render shows the angry
        // texture and an open mouth.
        host.run("hit", "Viewer");
        assertTrue(host.run("render").contains(" leonlerobot:textures/entity/leonlerobot_angry.png,"));
        assertNotNull(getClass().getResource("/assets/leonlerobot/textures/entity/leonlerobot_angry.png"));
        assertTrue(mouth() > 0);
        // 120 ticks later the voice has ended and the mouth is closed.
        host.tick(120);
        assertEquals(0, mouth());
    }

    @Test
    void theStreamersClientReportsTheLeonApiAndHitsAreDescribedToIt() {
        // Each tick now takes 50 ms, so the client's HTTP calls to the API can finish between
        // ticks.
        ExampleHost.millisPerTick = 50;
        host.join("Viewer", 0, 0);
        // 30 ticks cover the 20-tick poll; the Viewer is not the favorite, so the server ignores
        // his packet.
        host.tick(30);
        assertFalse(leon().isStreamControlled());
        host.quit(host.players.get("Viewer"));
        ServerPlayer streamer = host.join("Streamer", 0, 0);
        host.tick(30);
        assertTrue(leon().isStreamControlled());
        hit(streamer);
        streamer.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Component.literal("Excalibur")));
        // Hits are described by the held item, by a non-player attacker and in the client's
        // language, as the expected list shows.
        hit(streamer);
        Wolf wolf = new Wolf(null, host.world);
        hit(wolf);
        host.run("lang", "fr_fr");
        hit(streamer);
        host.run("lang", "en_us");
        host.tick(30);
        assertTrue(leon().isStreamSpeaking());
        assertTrue(api.events.containsAll(List.of("Streamer punched Leon bare-handed", "Streamer hit Leon with Excalibur",
                "A Wolf attacked Leon", "Streamer a frappé Léon avec Excalibur")), api.events.toString());
        // Once the API is stopped the poll answers null, which switches stream control off.
        api.server.stop(0);
        host.tick(30);
        assertFalse(leon().isStreamControlled());
        // Restores zero-delay ticks for the other tests.
        ExampleHost.millisPerTick = 0;
    }

    @Test
    void theFrenchPackIsSelectedWhenAPlayerJoinsInFrenchOnly() {
        Minecraft minecraft = Minecraft.getInstance();
        host.run("join", "Viewer");
        // No reload happens while the language is English.
        assertEquals(0, minecraft.reloads);
        host.run("quit", "Viewer");
        host.run("lang", "fr_fr");
        host.run("join", "Viewer");
        host.run("quit", "Viewer");
        // The second French join finds the pack already selected, so the reload count stays at 1.
        host.run("join", "Viewer");
        host.run("lang", "en_us");
        assertTrue(minecraft.getResourcePackRepository().getSelectedIds().contains("leonlerobot:french_pack"));
        assertEquals(1, minecraft.reloads);
    }
}
