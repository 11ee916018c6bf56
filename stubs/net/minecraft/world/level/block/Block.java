// Stand-in for Minecraft's Block (with Forge's additions), holding only what FizzleMod uses: hardness, the tier it needs, tags, drops and experience.
package net.minecraft.world.level.block;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class Block implements ItemLike {
    /** Each tag's data file, read once. */
    private static final Map<ResourceLocation, List<String>> TAG_FILES = new ConcurrentHashMap<>();
    public final String id;
    public final Material material;
    public final float hardness;
    /** The tier level a tool needs for the block to drop, or -1 when it drops without a tool. */
    public final int toolLevel;
    public final int experience;
    public final Set<String> tags;
    private final Item item = new Item(new Item.Properties());
    private final BlockState defaultState = new BlockState(this);

    public Block(String id, Material material, float hardness, int toolLevel, int experience, String... tags) {
        this.id = id;
        this.material = material;
        this.hardness = hardness;
        this.toolLevel = toolLevel;
        this.experience = experience;
        this.tags = Set.of(tags);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public Item m_5456_() {
        return item;
    }

    /** In the tag when the block carries it, or when the tag's data file names the block or a tag that holds it. */
    public boolean isIn(ResourceLocation tag) {
        if (tags.contains(tag.toString())) {
            return true;
        }
        for (String value : TAG_FILES.computeIfAbsent(tag, Block::readTagFile)) {
            if (value.startsWith("#") ? isIn(new ResourceLocation(value.substring(1))) : new ResourceLocation(value).toString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The entries of data/<namespace>/tags/blocks/<path>.json on the class path, none when there is no such file. */
    private static List<String> readTagFile(ResourceLocation tag) {
        InputStream in = Block.class.getResourceAsStream("/data/" + tag.namespace() + "/tags/blocks/" + tag.path() + ".json");
        if (in == null) {
            return List.of();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<String> values = new ArrayList<>();
            for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                values.add(entry.getAsString());
            }
            return values;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean canHarvestBlock(BlockState state, Level level, BlockPos pos, Player player) {
        return toolLevel < 0 || player.m_21205_().m_41720_() != null && player.m_21205_().m_41720_().isCorrectToolForDrops(player.m_21205_(), state);
    }

    /** The block's drop appears at the given position. */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        // One of the block itself; Minecraft drops by loot table.
        level.m_7967_(new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, new ItemStack(this)));
    }

    public int getExpDrop(BlockState state, Level level, RandomSource random, BlockPos pos, int fortune, int silkTouch) {
        // Forge's default gives 0; here every block drops its set amount.
        return silkTouch > 0 ? 0 : experience;
    }

    public void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        if (amount > 0) {
            // One orb, no game-rule check; Minecraft may split it into several.
            level.m_7967_(new ExperienceOrb(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, amount));
        }
    }
}
