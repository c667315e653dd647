/*
 * Defines a flying, gravity-free robot mob that is meant to exist once. The first object built is
 * kept in a static field, stays persistent and is healed to full on every tick, while any other
 * copy discards itself on the server. Mood and the stream-speaking flag are set on the server and
 * mirrored to clients as entity event bytes 10 to 19, which handleEntityEvent decodes. Damage goes
 * through a custom hurtServer that never lowers health. It records repeated player hits in shared
 * static collections to bar that player from being focused for a while, and plays voice lines
 * whose choice of sound also sets the mood.
 */
package com.solberio.leonlerobot;

import com.solberio.leonlerobot.goals.AvoidCatGoal;
import com.solberio.leonlerobot.goals.BreakLeashGoal;
import com.solberio.leonlerobot.goals.ExitVehicleGoal;
import com.solberio.leonlerobot.goals.FollowPlayerGoal;
import com.solberio.leonlerobot.goals.ManageFocusedPlayerGoal;
import com.solberio.leonlerobot.goals.RemovePassengerGoal;
import com.solberio.leonlerobot.goals.SayRandomVoiceLineGoal;
import com.solberio.leonlerobot.goals.StayWithFavoritePlayerGoal;
import com.solberio.leonlerobot.goals.WanderAroundSpawnGoal;
import com.solberio.leonlerobot.goals.WanderNearFocusedGoal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The static fields instance, recentPlayerHits, doNotFocusPlayers and isStreamControlled are
 * shared by every object of this class, so they outlive the entity that wrote them unless
 * something resets them.
 */
public class LeonLeRobotEntity extends PathfinderMob {
    private static final Logger LOGGER = LoggerFactory.getLogger(LeonLeRobotEntity.class);
    // Speed constants
    public static final double BASE_SPEED = 5.0;
    public static final double WANDER_SPEED = 1.0;
    public static final double MAX_SPEED = 10.0;

    // Distance constants
    public static final double FOLLOW_RADIUS = 5.0;
    public static final double WANDER_RADIUS = 15.0;
    public static final double OUT_OF_VIEW_RADIUS = 48.0;
    public static final float MAX_CAT_DISTANCE = 5.0f;

    // Timing constants
    public static final int FOCUSED_PLAYER_MIN_TIMEOUT = 3 * 20 * 60; // 3 minutes min (en ticks)
    public static final int FOCUSED_PLAYER_MAX_TIMEOUT = 10 * 20 * 60; // 10 minutes max (en ticks)
    /**
     * 120 ticks. playVoiceSound uses it as the cooldown between voice lines, and isFlapping and
     * isVoicePlaying use it as the window during which the robot counts as speaking.
     */
    public static final int TICKS_BETWEEN_VOICE = 6 * 20; // 6 seconds in ticks
    public static final int MIN_TICKS_BETWEEN_RANDOM_VOICE = 30 * 20; // 30 seconds in ticks
    public static final int MAX_TICKS_BETWEEN_RANDOM_VOICE = 120 * 20; // 120 seconds in ticks

    public static final float JOKE_PROBABILITY = 0.05f; // 5% chance to tell a joke

    /**
     * getMaxHeadYRot, getMaxHeadXRot and getHeadRotSpeed return these three values unchanged to
     * the look controller.
     */
    public static final int MAX_HEAD_ROTATION = 75; // Angle maximum en degrés
    public static final int MAX_LOOK_PITCH_CHANGE = 10; // Vitesse de rotation verticale en degrés par tick
    public static final int MAX_LOOK_YAW_CHANGE = 1; // Vitesse de rotation horizontale en degrés par tick
    /**
     * 1200 ticks. A hit older than this relative to the newest player hit is pruned from
     * recentPlayerHits before hits are counted.
     */
    private static final int PLAYER_HIT_MEMORY_TICKS = 60 * 20; // 1 minute
    /**
     * 72000 ticks, added to the current game tick to form the expiry that is stored in
     * doNotFocusPlayers.
     */
    private static final int DO_NOT_FOCUS_TIMEOUT_TICKS = 3600 * 20; // 1 heure (3600 seconds)

    // Instance unique de Leon Le Robot
    private static LeonLeRobotEntity instance = null;
    /**
     * Each record holds the int game tick and the player who struck the robot directly. The list
     * is shared by all entities and is pruned only when a new player hit arrives.
     */
    private static final List<PlayerHitRecord> recentPlayerHits = Collections.synchronizedList(new ArrayList<>());
    /**
     * Maps a player to the absolute game tick from which they may be focused again. canFocus reads
     * it, and hurtServer prunes expired entries on every counted hit.
     */
    private static final Map<Player, Integer> doNotFocusPlayers = new HashMap<>();
    /**
     * The player the goals currently centre on. It is written through setFocused and read through
     * getFocused.
     */
    protected Player focusedEntity = null;
    /**
     * The tickCount at which the last voice line started, or -1 before any. Both the cooldown and
     * the speaking window are measured from it.
     */
    protected int lastSpokeAge = -1;
    /**
     * On the server it is set directly. On clients it changes through entity events 10 to 16, or
     * locally in playVoiceSound and handleDamageEvent.
     */
    protected Mood mood = Mood.NEUTRAL;

    /**
     * This field is static, so flipping it through any entity affects all of them. When true,
     * playVoiceSound does nothing and damage no longer makes the robot angry.
     */
    protected static boolean isStreamControlled = false;
    protected boolean isStreamSpeaking = false;

    /**
     * Kept so that requestNewFocusedPlayer can restart it. It stays null until registerGoals has
     * run.
     */
    private ManageFocusedPlayerGoal manageFocusedPlayerGoal;

    /**
     * setMood sends, and handleEntityEvent decodes, bytes 10 to 16 in declaration order. A new
     * constant needs a matching byte in both switches.
     */
    public enum Mood {
        NEUTRAL,
        ANGRY,
        UPSET,
        HAPPY,
        SAD,
        LOVE,
        HORNY
    }

    /**
     * Only the first object constructed while instance is null becomes the singleton and gets no
     * gravity and flying movement control. Later copies keep the default move control until tick
     * discards them.
     */
    public LeonLeRobotEntity(EntityType<? extends PathfinderMob> entityType, Level world) {
        super(entityType, world);
        if (instance == null) {
            instance = this;
            this.setNoGravity(true);
            this.moveControl = new FlyingMoveControl(this, 10, true);
        }
    }

    /**
     * Returns null after logging a warning when no instance exists, so callers must handle null.
     */
    public static LeonLeRobotEntity getInstance() {
        if (instance == null) {
            LOGGER.warn("[LeonLeRobotEntity] Aucune instance de Leon Le Robot n'a été créée !");
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    /**
     * Resets only the singleton reference. Hit records, do-not-focus entries and the stream flag
     * remain.
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * Returning false keeps the entity out of saved chunk data, so it is not restored from disk
     * when the world reloads.
     */
    public boolean shouldBeSaved() {
        return false;
    }

    public static AttributeSupplier.Builder createLeonLeRobotAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0d)
                .add(Attributes.FLYING_SPEED, 0.4f)
                .add(Attributes.MOVEMENT_SPEED, 0.2f)
                ;
    }

    /**
     * A player absent from the map is always allowed. For example, a player barred at game tick
     * 1000 holds an expiry of 73000, so canFocus is false at tick 72999 and true from tick 73000.
     */
    public boolean canFocus(Player player) {
        // A player may be focused if they are not listed, or once their expiry tick is reached.
        // Expiry is compared against the level's game time.
        return !doNotFocusPlayers.containsKey(player) || doNotFocusPlayers.get(player) <= this.level().getGameTime();
    }

    public LivingEntity getFocused() {
        return this.focusedEntity;
    }

    public void setFocused(Player entity) {
        this.focusedEntity = entity;
    }

    /**
     * Calls start directly, outside the goal selector, to force a new search. Before registerGoals
     * runs, the call does nothing.
     */
    public void requestNewFocusedPlayer() {
        // Appelle le start() du goal de gestion du focus pour forcer la recherche d'un nouveau joueur
        if (this.manageFocusedPlayerGoal != null) {
            this.manageFocusedPlayerGoal.start();
        }
    }

    public Mood getMood() {
        return this.mood;
    }

    /**
     * On the server the matching byte is broadcast before the field is set, so tracking clients
     * update their copy. On a client only the local field changes. mood must be non-null on the
     * server, because switching on a null enum throws.
     */
    public void setMood(Mood mood) {
        if (! this.level().isClientSide()) {
            // Envoyer un packet d'événement d'entité pour synchroniser l'humeur entre client et serveur
            // On utilise entityEvent car c'est le seul moyen simple de synchroniser entre client et serveur
            // (marche en solo, LAN, DEH)
            switch (mood) {
                case NEUTRAL:
                    this.level().broadcastEntityEvent(this, (byte) 10);
                    break;
                case ANGRY:
                    this.level().broadcastEntityEvent(this, (byte) 11);
                    break;
                case UPSET:
                    this.level().broadcastEntityEvent(this, (byte) 12);
                    break;
                case HAPPY:
                    this.level().broadcastEntityEvent(this, (byte) 13);
                    break;
                case SAD:
                    this.level().broadcastEntityEvent(this, (byte) 14);
                    break;
                case LOVE:
                    this.level().broadcastEntityEvent(this, (byte) 15);
                    break;
                case HORNY:
                    this.level().broadcastEntityEvent(this, (byte) 16);
                    break;
            }
        }
        this.mood = mood;
    }

    public boolean isStreamControlled() {
        return isStreamControlled;
    }

    /**
     * This is an instance method that writes a static field, so it switches stream control for
     * every robot at once.
     */
    public void setStreamControlled(boolean streamControlled) {
            isStreamControlled = streamControlled;
    }

    public boolean isStreamSpeaking() {
        return this.isStreamSpeaking;
    }

    /**
     * Byte 17 is sent only when speaking is requested and stream control is on; every other case
     * sends 18. For example, setStreamSpeaking(true) while not stream-controlled stores true on
     * the server but tells clients false.
     */
    public void setStreamSpeaking(boolean streamSpeaking) {
        if (! this.level().isClientSide()) {
            // Envoyer un packet d'événement d'entité pour synchroniser l'état de parole de Leon
            // entre client et serveur
            if (streamSpeaking && isStreamControlled) {
                this.level().broadcastEntityEvent(this, (byte) 17);
            } else {
                this.level().broadcastEntityEvent(this, (byte) 18);
            }
        }
        this.isStreamSpeaking = streamSpeaking;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEventManager.LEON_SOUND_EVENT.get();
    }

    /**
     * 1200 ticks between ambient sounds.
     */
    public int getAmbientSoundInterval() {
        return 1200; // 60 seconds in ticks
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        // getEntity is the causing entity, not the projectile, so an arrow shot by a player still
        // picks the angry line.
        if (source.getEntity() instanceof Player) {
            return SoundEventManager.LEON_VOICE_ANGRY_SOUND_EVENT.get();
        } else {
            return SoundEventManager.LEON_VOICE_HURT_SOUND_EVENT.get();
        }
    }

    @Override
    public int getMaxHeadYRot() {
        return MAX_HEAD_ROTATION;
    }

    @Override
    public int getMaxHeadXRot() {
        return MAX_LOOK_PITCH_CHANGE;
    }

    @Override
    public int getHeadRotSpeed() {
        return MAX_LOOK_YAW_CHANGE;
    }

    /**
     * Only the singleton is persistent, so other copies can despawn normally.
     */
    @Override
    public boolean requiresCustomPersistence() {
        return this == instance;
    }

    @Override
    public boolean isPersistenceRequired() {
        return this == instance;
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource) {
        // No fall damage
        return false;
    }

    @Override
    protected boolean isHorizontalCollisionMinor(Vec3 adjustedMovement) {
        return true;
    }

    /**
     * Copies that are not the singleton forward every hit to actuallyHurt and report success. The
     * singleton reproduces the usual living-entity damage flow, replacing health loss with voice
     * lines and tracking of player hits.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource sourceOfDamage, float damageTaken) {
        if (this != instance) {
            actuallyHurt(level, sourceOfDamage, damageTaken);
            return true;
        } else {
            if (this.isInvulnerableTo(level, sourceOfDamage)) {
                return false;
            } else if (this.level().isClientSide()) {
                return false;
            } else if (this.isDeadOrDying()) {
                return false;
            } else if (sourceOfDamage.is(DamageTypeTags.IS_FIRE) && this.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                return false;
            } else {
                if (this.isSleeping() && !this.level().isClientSide()) {
                    this.stopSleeping();
                }

                DamageType damageType = sourceOfDamage.type();
                // Fall, armor-bypassing, in-wall and cramming damage skip the whole flow and fall
                // through to the final branch, which returns false.
                if (!sourceOfDamage.is(DamageTypeTags.IS_FALL) && !sourceOfDamage.is(DamageTypeTags.BYPASSES_ARMOR) && !damageType.msgId().equals("inWall") && !damageType.msgId().equals("cramming") && !damageType.msgId().equals("fall")) {
                    this.noActionTime = 0;
                    // Captured before the freeze multiplier and the helmet reduction, so the
                    // advancement trigger receives both the raw and the adjusted amount.
                    float damageDealt = damageTaken;
                    if (sourceOfDamage.is(DamageTypeTags.IS_FREEZING) && this.getType().builtInRegistryHolder().is(EntityTypeTags.FREEZE_HURTS_EXTRA_TYPES)) {
                        damageTaken *= 5.0F;
                    }

                    this.walkAnimation.setSpeed(1.5F);
                    boolean isNewHit = true;
                    // Works as a hurt-cooldown window. A hit while invulnerableTime is above 10
                    // applies only the excess over the previous hit. For example, a hit of 4
                    // followed by a hit of 6 applies 2 and stores 6, while a later hit of 3
                    // returns false.
                    if (!(this.invulnerableTime > 10.0F) || sourceOfDamage.is(DamageTypeTags.BYPASSES_COOLDOWN)) {
                        this.lastHurt = damageTaken;
                        this.invulnerableTime = 20;
                        this.actuallyHurt(level, sourceOfDamage, damageTaken);
                        this.hurtDuration = 10;
                        this.hurtTime = this.hurtDuration;
                    } else {
                        if (damageTaken <= this.lastHurt) {
                            return false;
                        }

                        this.actuallyHurt(level, sourceOfDamage, damageTaken - this.lastHurt);
                        this.lastHurt = damageTaken;
                        isNewHit = false;
                    }

                    if (sourceOfDamage.is(DamageTypeTags.DAMAGES_HELMET) && !this.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
                        this.hurtHelmet(sourceOfDamage, damageTaken);
                        damageTaken *= 0.75F;
                    }

                    // Only direct player hits count, so arrows and other projectiles are not
                    // recorded here.
                    Entity sourceEntity = sourceOfDamage.getDirectEntity();
                    if (sourceEntity instanceof Player player) {
                        // Update recent hits list
                        int currentTick = (int) this.level().getGameTime();
                        // Game time is cast to int, and both pruning and expiry are computed from
                        // this value.
                        recentPlayerHits.add(new PlayerHitRecord(currentTick, player));

                        // Remove old entries
                        recentPlayerHits.removeIf(hit -> currentTick - hit.tick > PLAYER_HIT_MEMORY_TICKS);

                        // Count hits from this player within the hit memory window
                        long hits = recentPlayerHits.stream()
                                .filter(hit -> hit.player.equals(player))
                                .count();

                        // If player hit enough times, add to doNotFocusPlayers
                        // But only if they're not already in the map
                        if (hits >= 3 && !doNotFocusPlayers.containsKey(player)) {
                            doNotFocusPlayers.put(player, currentTick + DO_NOT_FOCUS_TIMEOUT_TICKS);
                            playVoiceSound(SoundEventManager.LEON_VOICE_GOAWAY_SOUND_EVENT.get());
                        }
                    }

                    // Clean up expired doNotFocusPlayers entries
                    int currentTick = (int) this.level().getGameTime();
                    // Expired bars are removed on every hit that reaches this point, not only on
                    // player hits.
                    doNotFocusPlayers.entrySet().removeIf(entry -> entry.getValue() <= currentTick);

                    Entity attacker = sourceOfDamage.getEntity();
                    if (attacker != null) {
                        // Any living attacker becomes the last attacker unless the damage type
                        // carries no anger.
                        if (attacker instanceof LivingEntity livingSource && !sourceOfDamage.is(DamageTypeTags.NO_ANGER)) {
                            this.setLastHurtByMob(livingSource);
                        }

                        // A tame wolf's hit is credited to its owner for 100 ticks when the owner
                        // is a player, and clears the credit otherwise.
                        if (attacker instanceof Player playerEntity) {
                            this.lastHurtByPlayerMemoryTime = 100;
                            this.lastHurtByPlayer = EntityReference.of(playerEntity);
                        } else if (attacker instanceof Wolf wolfEntity) {
                            if (wolfEntity.isTame()) {
                                this.lastHurtByPlayerMemoryTime = 100;
                                LivingEntity owner = wolfEntity.getOwner();
                                if (owner instanceof Player) {
                                    this.lastHurtByPlayer = EntityReference.of((Player)owner);
                                } else {
                                    this.lastHurtByPlayer = null;
                                }
                            }
                        }
                    }

                    // Only the first hit within a cooldown window broadcasts the damage event,
                    // marks the entity hurt and applies knockback.
                    if (isNewHit) {
                        this.level().broadcastDamageEvent(this, sourceOfDamage);
                        if (!sourceOfDamage.is(DamageTypeTags.NO_IMPACT)) {
                            this.markHurt();
                        }

                        // dx and dz point from the robot toward the attacker. When the attacker is
                        // almost directly above or below, their squared length falls under 1.0E-4,
                        // so a small random direction is drawn until it is long enough.
                        if (attacker != null && !sourceOfDamage.is(DamageTypeTags.IS_EXPLOSION)) {
                            double dx = attacker.getX() - this.getX();
                            double dz = attacker.getZ() - this.getZ();

                            while (dx * dx + dz * dz < 1.0E-4) {
                                dx = (Math.random() - Math.random()) * 0.01;
                                dz = (Math.random() - Math.random()) * 0.01;
                            }

                            this.knockback(0.4F, dx, dz);
                            this.indicateDamage(dx, dz);
                        }
                    }

                    // Runs for both new and partial hits, but playVoiceSound's cooldown decides
                    // whether anything is actually heard.
                    this.playHurtSound(sourceOfDamage);
                    if (attacker instanceof ServerPlayer) {
                        CriteriaTriggers.PLAYER_HURT_ENTITY.trigger((ServerPlayer)attacker, this, sourceOfDamage, damageDealt, damageTaken, false);
                    }

                    return true;
                } else {
                    // Resets the flight distance for the excluded damage types and reports that no
                    // damage was taken.
                    this.flyDist = 0.0F;
                    return false;
                }
            }
        }
    }

    /**
     * Routes the hurt sound through playVoiceSound, so it obeys the 120-tick voice cooldown and
     * sets the mood to ANGRY.
     */
    protected void playHurtSound(DamageSource source) {
        SoundEvent soundEvent = this.getHurtSound(source);
        // Jouer les sons via notre système et pas via le système de sons standard
        if (soundEvent != null) {
            playVoiceSound(soundEvent);
        }
    }

    @Override
    public void handleDamageEvent(DamageSource damageSource) {
        super.handleDamageEvent(damageSource);
        
        // Si nous sommes côté serveur et que Leon n'est pas contrôlé par le stream
        if (!this.level().isClientSide() && !isStreamControlled) {
            // Passer en colère et marquer Leon comme venant de parler
            this.mood = Mood.ANGRY;
            this.lastSpokeAge = this.tickCount;
        } else if (this.level().isClientSide()) {
            // Si nous sommes côté client, envoyer un événement externe pour les dommages
            String description = createDamageDescription(damageSource);
            if (description != null) {
                LeonEventHandler.getInstance().onExternalEvent(description);
            }
        }
    }

    /**
     * Only emits an ENTITY_DAMAGE game event when the source can hurt the robot. Health is never
     * reduced here.
     */
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        if (!this.isInvulnerableTo(level, source)) {
            this.gameEvent(GameEvent.ENTITY_DAMAGE);
        }
    }

    @Override
    public void die(DamageSource damageSource) {
        super.die(damageSource);
    }

    /**
     * The singleton is refilled to full health and has its idle counter reset every tick. Any
     * other copy removes itself on the server while the singleton still exists and has not been
     * removed.
     */
    @Override
    public void tick() {
        super.tick();
        if (this == instance) {
            if (this.getHealth() < this.getMaxHealth()) {
                this.setHealth(this.getMaxHealth());
            }
            // Toujours compter comme si le joueur avait fait une action
            this.noActionTime = 0;
        } else {
            // Si on est pas sur le client, et que l'instance est toujours vivante, suicide
            if (! this.level().isClientSide() && instance != null && ! instance.isRemoved()) {
                this.remove(RemovalReason.DISCARDED);
            }

        }
    }

    /**
     * For example, after speaking at tick 200 the robot flaps through tick 319 and stops at tick
     * 320.
     */
    protected boolean isFlapping() {
        return this.lastSpokeAge != -1 && this.tickCount - this.lastSpokeAge < TICKS_BETWEEN_VOICE;
    }

    /**
     * A destination counts as stable only when both it and the block below it are air, so paths
     * end in open air rather than on the ground.
     */
    protected PathNavigation createNavigation(Level world) {
        FlyingPathNavigation birdNavigation = new FlyingPathNavigation(this, world) {
            public boolean isStableDestination(BlockPos pos) {
                return this.level.getBlockState(pos.below()).isAir() && this.level.getBlockState(pos).isAir();
            }
        };
        birdNavigation.setCanOpenDoors(true);
        birdNavigation.setCanFloat(false);
        return birdNavigation;
    }

    /**
     * Always true, whatever setNoGravity was given, so copies that are not the singleton also
     * ignore gravity.
     */
    @Override
    public boolean isNoGravity() {
        return true;
    }

    /**
     * A lower number means a higher priority. The focus manager runs in the target selector, and
     * leaving vehicles, leashes and passengers takes precedence over every movement goal.
     */
    @Override
    protected void registerGoals() {
        super.registerGoals();
        
        this.manageFocusedPlayerGoal = new ManageFocusedPlayerGoal(this);
        this.targetSelector.addGoal(0, this.manageFocusedPlayerGoal);
        this.goalSelector.addGoal(0, new RemovePassengerGoal(this));
        this.goalSelector.addGoal(0, new ExitVehicleGoal(this));
        this.goalSelector.addGoal(0, new BreakLeashGoal(this));
        this.goalSelector.addGoal(1, new StayWithFavoritePlayerGoal(this));
        this.goalSelector.addGoal(2, new AvoidCatGoal(this));
        this.goalSelector.addGoal(3, new WanderNearFocusedGoal(this));
        this.goalSelector.addGoal(3, new SayRandomVoiceLineGoal(this));
        this.goalSelector.addGoal(4, new FollowPlayerGoal(this));
        this.goalSelector.addGoal(5, new WanderAroundSpawnGoal(this));

    }

    /**
     * Decodes the bytes sent by setMood, setStreamSpeaking and playVoiceSound. Byte 19 starts the
     * client's speaking window, and unknown bytes are passed to the superclass.
     */
    @Override
    public void handleEntityEvent(byte status) {
        switch (status) {
            case 10:
                this.mood = Mood.NEUTRAL;
                break;
            case 11:
                this.mood = Mood.ANGRY;
                break;
            case 12:
                this.mood = Mood.UPSET;
                break;
            case 13:
                this.mood = Mood.HAPPY;
                break;
            case 14:
                this.mood = Mood.SAD;
                break;
            case 15:
                this.mood = Mood.LOVE;
                break;
            case 16:
                this.mood = Mood.HORNY;
                break;
            case 17:
                this.isStreamSpeaking = true;
                break;
            case 18:
                this.isStreamSpeaking = false;
                break;
            case 19:
                this.lastSpokeAge = this.tickCount;
                break;
            default:
                super.handleEntityEvent(status);
        }
    }

    @Override
    protected void checkFallDamage(double heightDifference, boolean onGround, BlockState state, BlockPos landedPosition) {
        // On ne fait rien car no fall damage
    }

    /**
     * Applies no gravity term. Water damps velocity by 0.8 per tick and lava by 0.5. In air,
     * velocity is kept at 0.91 per tick, so a speed of 1.0 becomes 0.91 and then about 0.828.
     */
    @Override
    public void travel(Vec3 movementInput) {
        if (this.isLocalInstanceAuthoritative()) {
            if (this.isInWater()) {
                this.moveRelative(0.02f, movementInput);
                this.move(MoverType.SELF, this.getDeltaMovement());
                this.setDeltaMovement(this.getDeltaMovement().scale(0.8f));
            } else if (this.isInLava()) {
                this.moveRelative(0.02f, movementInput);
                this.move(MoverType.SELF, this.getDeltaMovement());
                this.setDeltaMovement(this.getDeltaMovement().scale(0.5));
            } else {
                float friction = 0.91f;
                if (this.onGround()) {
                    // On the ground, block friction scaled by 0.91 replaces the air value and
                    // feeds the acceleration factor used for ground movement.
                    friction = this.level().getBlockState(this.getBlockPosBelowThatAffectsMyMovement()).getBlock().getFriction() * 0.91f;
                }
                float speedFactor = 0.16277137f / (friction * friction * friction);
                friction = 0.91f;
                if (this.onGround()) {
                    friction = this.level().getBlockState(this.getBlockPosBelowThatAffectsMyMovement()).getBlock().getFriction() * 0.91f;
                }
                this.moveRelative(this.onGround() ? 0.1f * speedFactor : 0.02f, movementInput);
                this.move(MoverType.SELF, this.getDeltaMovement());
                this.setDeltaMovement(this.getDeltaMovement().scale(friction));
            }
        }
        // Runs even when this side does not own the movement, so the walk animation still
        // advances.
        this.calculateEntityAnimation(false);
    }

    @Override
    public boolean onClimbable() {
        // Ne simule pas un ladder même quand il passe à travers un
        return false;
    }

    /**
     * Goes through playVoiceSound, so on success the mood becomes UPSET.
     */
    public void playAfraidSound() {
        this.playVoiceSound(SoundEventManager.LEON_VOICE_CAT_REACT_SOUND_EVENT.get());
    }

    /**
     * Blocked while stream-controlled, while silent, and until more than 120 ticks have passed
     * since the last line. For example, after speaking at tick 1000 the next line can play at tick
     * 1121, even though isVoicePlaying is already false at tick 1120.
     */
    public void playVoiceSound(SoundEvent sound) {
        if (isStreamControlled) return;  // Ne pas jouer les effets si controlé par le stream
        if (!this.isSilent() && (this.lastSpokeAge == -1 || this.tickCount - this.lastSpokeAge > TICKS_BETWEEN_VOICE)) {
            if (!this.level().isClientSide()) {
                // A null player means every nearby player hears it. The sound also selects the
                // mood, and sounds not listed, such as the go-away line, leave the mood unchanged.
                this.level().playSound(null, this, sound, this.getSoundSource(), 1, 1);
                
                if (sound == SoundEventManager.LEON_VOICE_RANDOM_SOUND_EVENT.get()) {
                    this.setMood(Mood.NEUTRAL);
                } else if (sound == SoundEventManager.LEON_VOICE_ANGRY_SOUND_EVENT.get() || sound == SoundEventManager.LEON_VOICE_HURT_SOUND_EVENT.get()) {
                    this.setMood(Mood.ANGRY);
                } else if (sound == SoundEventManager.LEON_VOICE_CAT_REACT_SOUND_EVENT.get()) {
                    this.setMood(Mood.UPSET);
                } else if (sound == SoundEventManager.LEON_VOICE_JOKE_SOUND_EVENT.get()) {
                    this.setMood(Mood.HAPPY);
                }
                                
                // Envoyer un packet d'événement d'entité pour synchroniser l'état de parole avec tous les clients
                this.level().broadcastEntityEvent(this, (byte)19);
            }

            // Repeats the mood choice for the local field on either side. The joke line sets HAPPY
            // only in the server branch above.
            if (sound == SoundEventManager.LEON_VOICE_RANDOM_SOUND_EVENT.get()) {
                this.mood = Mood.NEUTRAL;
            } else if (sound == SoundEventManager.LEON_VOICE_ANGRY_SOUND_EVENT.get() || sound == SoundEventManager.LEON_VOICE_HURT_SOUND_EVENT.get()) {
                this.mood = Mood.ANGRY;
            } else if (sound == SoundEventManager.LEON_VOICE_CAT_REACT_SOUND_EVENT.get()) {
                this.mood = Mood.UPSET;
            }

            this.lastSpokeAge = this.tickCount;
        }
    }

    /**
     * A stream-driven speaking flag overrides the timer. Otherwise the robot counts as speaking
     * for 120 ticks after lastSpokeAge.
     */
    public boolean isVoicePlaying() {
        if (isStreamSpeaking) {
            return true;
        }
        if (this.lastSpokeAge == -1) {
            return false;
        }
        return this.tickCount - this.lastSpokeAge < TICKS_BETWEEN_VOICE;
    }

    // Classe d'enregistrement pour suivre les hits des joueurs
    private record PlayerHitRecord(int tick, Player player) {
    }

    // Construit une description des dommages subis
    private String createDamageDescription(DamageSource damageSource) {
        // Essayer d'obtenir le facteur ayant causé les dommages
        Entity attacker = damageSource.getEntity();
        
        // Returns null when the causing entity is neither a player nor a mob, for example
        // environmental damage, and then no external event is sent.
        if (attacker instanceof Player player) {
            // Generate a description for player attack
            String playerName = player.getName().getString();
            // Null means the main hand is empty, which selects the text key for an attack without
            // a weapon.
            String weapon = getWeaponDescription(player);
            
            if (weapon != null) {
                // Player with a weapon
                return Component.translatable("leonlerobot.event.player_attack_with_weapon", 
                    playerName, weapon).getString();
            } else {
                // Player without a weapon (or with an empty hand)
                return Component.translatable("leonlerobot.event.player_attack_no_weapon", 
                    playerName).getString();
            }
        } else if (attacker instanceof Mob mob) {
            // Mob attack
            return getMobAttackDescription(mob);
        }
        
        return null;
    }
    
    // Méthode utilitaire pour obtenir la description de l'arme
    private String getWeaponDescription(Player player) {
        ItemStack mainHandItem = player.getMainHandItem();
        
        if (!mainHandItem.isEmpty()) {
            // The hover name reflects any custom item name.
            return mainHandItem.getHoverName().getString();
        }
        return null;
    }

    private String getMobAttackDescription(Mob mob) {
        // Utiliser le nom de l'entité directement, éventuellement traduit si nécessaire
        String translatedMobName = mob.getName().getString();
            
        // getName returns the mob's custom name when it has one, otherwise its type name.
        return Component.translatable("leonlerobot.event.mob_attack", translatedMobName).getString();
    }
}
