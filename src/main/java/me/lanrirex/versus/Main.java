/*
 * Runs a Bukkit duel plugin. On enable it merges config defaults, registers commands and
 * listeners, then builds the FileManager that supplies the messages, players and ranks files. It
 * holds one duel's state at a time: the challenger and challenged pair, the mode text and the
 * lists of players in sumo or regular fights. Other classes read and change that state, and call
 * venceu to end a duel. Rank and scoreboard methods turn stored elo, kills and deaths into a rank
 * name and a sidebar.
 */
package me.lanrirex.versus;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.lanrirex.versus.API.Items;
import me.lanrirex.versus.comandos.SetCommand;
import me.lanrirex.versus.comandos.VersusCommand;
import me.lanrirex.versus.eventos.ChatEvent;
import me.lanrirex.versus.eventos.DeathEvent;
import me.lanrirex.versus.eventos.InteractEvent;
import me.lanrirex.versus.eventos.JoinEvent;
import me.lanrirex.versus.eventos.LeaveEvent;
import me.lanrirex.versus.eventos.MoveEvent;
import me.lanrirex.versus.eventos.RespawnEvent2;
import me.lanrirex.versus.gui.AcceptGui;
import me.lanrirex.versus.gui.VersusGui;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin {


    //Class calling
    public FileManager cfgm;

    //Variables
    public ArrayList<Player> versus = new ArrayList<>();
    /**
     * Players in a regular duel; venceu removes both participants from it when such a duel ends.
     */
    public ArrayList<Player> lutando = new ArrayList<>();
    /**
     * Players in a sumo duel; venceu checks whether the winner is in this list to choose the sumo
     * branch, then removes both.
     */
    public ArrayList<Player> sumo = new ArrayList<>();

    /**
     * Only one challenger/challenged pair is held at a time. venceu and setScore compare players
     * against these fields, and venceu calls methods on both, so both must be set before it runs.
     */
    public Player desafiou;
    public Player desafiado;
    /**
     * Mode text that setScore appends to the in-game sidebar's mode line.
     */
    public String tipo;

    /**
     * cfgm is assigned only in the last load step, so commands and listeners registered earlier
     * can use it only after enabling finishes.
     */
    public void onEnable() {
        loadConfig();
        loadCommands();
        loadEvents();
        loadFileManager();
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "1v1 plugin successful activated");
    }

    /**
     * Empties versus and lutando and drops the pair, so no duel state is left.
     */
    public void onDisable() {
        versus.clear();
        lutando.clear();
        desafiou = null;
        desafiado = null;
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "1v1 plugin successful deactivated");
    }

    /**
     * Sends the cancel-reload message only when both pair fields are set. Replacing "&" with "§"
     * turns config colour codes into Minecraft formatting codes, as every message read in this
     * class does.
     */
    public void onLoad() {
        if (desafiou != null && desafiado != null) {
            desafiou.sendMessage(cfgm.getMessages().getString("Messages.cancel-reload").replace("&", "§"));
            desafiado.sendMessage(cfgm.getMessages().getString("Messages.cancel-reload").replace("&", "§"));
        }
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "1v1 plugin successful loaded");
    }
    //ENABLE AND DISABLE METHODS^
    //-----------------------------------------------------------------------
    //LOADS METHODS

    public void loadConfig() {
        // copyDefaults(true) merges the bundled config defaults into the loaded config, and
        // saveConfig writes the result, so absent keys appear on disk.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void loadFileManager() {
        // The order is setup, then save, then reload, so the files exist on disk before they are
        // read back.
        cfgm = new FileManager();
        cfgm.setup();
        cfgm.saveFiles();
        cfgm.reloadFiles();
    }

    public void loadCommands() {
        // "1v1" and "inv" use the same executor class, but each gets its own instance.
        getCommand("1v1").setExecutor(new VersusCommand());
        getCommand("set1v1").setExecutor(new SetCommand());
        getCommand("inv").setExecutor(new VersusCommand());
    }

    public void loadEvents() {
        PluginManager pm = Bukkit.getPluginManager();
        // Each listener is registered with this plugin as its owner, so Bukkit unregisters them
        // when the plugin is disabled.
        pm.registerEvents(new InteractEvent(), this);
        pm.registerEvents(new VersusGui(), this);
        pm.registerEvents(new AcceptGui(), this);
        pm.registerEvents(new DeathEvent(), this);
        pm.registerEvents(new ChatEvent(), this);
        pm.registerEvents(new LeaveEvent(), this);
        pm.registerEvents(new JoinEvent(), this);
        pm.registerEvents(new RespawnEvent2(), this);
        pm.registerEvents(new MoveEvent(), this);
    }
    //LOAD METHOD^
    //-----------------------------------------------------------------------
    //Game Methods

    public void venceu(Player player) {

        // The spawn location comes from the Warps.Spawn keys. Bukkit's getDouble returns 0 for a
        // missing key, so an unset warp gives coordinates 0, 0, 0.
        double x = getConfig().getDouble("Warps.Spawn.X");
        double y = getConfig().getDouble("Warps.Spawn.Y");
        double z = getConfig().getDouble("Warps.Spawn.Z");
        // Yaw and pitch are read as doubles and narrowed to float, so the saved facing is kept.
        float yaw = (float) getConfig().getDouble("Warps.Spawn.Yaw");
        float pitch = (float) getConfig().getDouble("Warps.Spawn.Pitch");
        // getWorld looks the world up by its saved name and returns null if no loaded world has
        // that name.
        World world = Bukkit.getServer().getWorld(getConfig().getString("Warps.Spawn.World"));
        Location spawn = new Location(world, x, y, z, yaw, pitch);
        // Chooses the branch by which side of the pair is the winner. In the sumo branch both
        // players are removed from sumo, teleported to spawn and given spawn items. In the regular
        // branch the winner alone is teleported and given items, and both players are taken out of
        // lutando.
        if (desafiou.equals(player)) {
            if (sumo.contains(player)) {
                // [loser] and [winner] in the configured messages are replaced with player names
                // before colour codes are converted.
                player.sendMessage(cfgm.getMessages().getString("Messages.won-battle").replace("[loser]", this.desafiado.getName()).replace("&", "§"));
                desafiado.sendMessage(cfgm.getMessages().getString("Messages.lost-battle").replace("[winner]", desafiou.getName()).replace("&", "§"));
                sumo.remove(player);
                player.teleport(spawn);
                Items.spawnItems(player);
                sumo.remove(desafiado);
                desafiado.teleport(spawn);
                // Both players are set back to 20 health, which is ten hearts.
                desafiado.setHealth(20);
                desafiou.setHealth(20);
                Items.spawnItems(desafiado);
                // Effects are cleared by running the vanilla "effect <name> clear" command as the
                // console, one call per player.
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect " + desafiado.getName() + " clear");
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect " + desafiou.getName() + " clear");
                // Visibility is restored in both directions between each participant and every
                // online player, so a player hidden from others or from the duel pair can be seen
                // again.
                for (Player todos : Bukkit.getOnlinePlayers()) {
                    todos.showPlayer(desafiado);
                    todos.showPlayer(desafiou);
                    desafiado.showPlayer(todos);
                    desafiou.showPlayer(todos);
                }
                return;
            } else {
                player.sendMessage(cfgm.getMessages().getString("Messages.won-battle").replace("[loser]", this.desafiado.getName()).replace("&", "§"));
                desafiado.sendMessage(cfgm.getMessages().getString("Messages.lost-battle").replace("[winner]", desafiou.getName()).replace("&", "§"));
                lutando.remove(desafiou);
                lutando.remove(desafiado);
                desafiou.teleport(spawn);
                desafiado.setHealth(20);
                desafiou.setHealth(20);
                Items.spawnItems(desafiou);
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect " + desafiado.getName() + " clear");
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect " + desafiou.getName() + " clear");
                for (Player todos : Bukkit.getOnlinePlayers()) {
                    todos.showPlayer(desafiado);
                    todos.showPlayer(desafiou);
                    desafiado.showPlayer(todos);
                    desafiou.showPlayer(todos);
                }
                return;
            }
        }

        // Mirrors the branch above with the roles swapped: here the challenged player won and the
        // challenger is the loser.
        if (desafiado.equals(player)) {
            if (sumo.contains(player)) {
                player.sendMessage(cfgm.getMessages().getString("Messages.won-battle").replace("[loser]", this.desafiou.getName()).replace("&", "§"));
                desafiou.sendMessage(cfgm.getMessages().getString("Messages.lost-battle").replace("[winner]", desafiado.getName()).replace("&", "§"));
                sumo.remove(player);
                player.teleport(spawn);
                Items.spawnItems(player);
                sumo.remove(desafiou);
                desafiou.teleport(spawn);
                desafiado.setHealth(20);
                desafiou.setHealth(20);
                Items.spawnItems(desafiou);
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect " + desafiado.getName() + " clear");
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect " + desafiou.getName() + " clear");
                for (Player todos : Bukkit.getOnlinePlayers()) {
                    todos.showPlayer(desafiado);
                    todos.showPlayer(desafiou);
                    desafiado.showPlayer(todos);
                    desafiou.showPlayer(todos);
                }
                return;

            } else {
                player.sendMessage(cfgm.getMessages().getString("Messages.won-battle").replace("[loser]", this.desafiou.getName()).replace("&", "§"));
                desafiou.sendMessage(cfgm.getMessages().getString("Messages.lost-battle").replace("[winner]", desafiado.getName()).replace("&", "§"));
                lutando.remove(desafiado);
                lutando.remove(desafiou);
                desafiado.teleport(spawn);
                desafiado.setHealth(20);
                desafiou.setHealth(20);
                Items.spawnItems(desafiado);
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect " + desafiado.getName() + " clear");
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect " + desafiou.getName() + " clear");
                for (Player todos : Bukkit.getOnlinePlayers()) {
                    todos.showPlayer(desafiado);
                    todos.showPlayer(desafiou);
                    desafiado.showPlayer(todos);
                    desafiou.showPlayer(todos);
                }
                return;
            }
        }
    }

    //GAME METHODS^
    //------------------------------------------
    //Rank Methods

    public void getRank(Player player) {
        // Elo is read under the player's display name, and a missing entry reads as 0. The
        // thresholds Ranks.2 to Ranks.5 must ascend. Example: with thresholds 100, 200, 300 and
        // 400, an elo of 250 fails the first two checks and meets ">= 200 and < 300", so rank 3 is
        // set.
        int elo = cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".elo");
        if (elo < cfgm.getRanks().getInt("Ranks.2.Elo")) {
            setRank(1, player);
            return;
        } else if (elo >= cfgm.getRanks().getInt("Ranks.2.Elo") && elo < cfgm.getRanks().getInt("Ranks.3.Elo")) {
            setRank(2, player);
            return;
        } else if (elo >= cfgm.getRanks().getInt("Ranks.3.Elo") && elo < cfgm.getRanks().getInt("Ranks.4.Elo")) {
            setRank(3, player);
            return;
        } else if (elo >= cfgm.getRanks().getInt("Ranks.4.Elo") && elo < cfgm.getRanks().getInt("Ranks.5.Elo")) {
            setRank(4, player);
            return;
        } else if (elo >= cfgm.getRanks().getInt("Ranks.5.Elo")) {
            setRank(5, player);
            return;
        }
    }

    /**
     * Stores the colour-converted rank name under Database.<display name>.rank in the ranks file,
     * saves the files and refreshes the lobby sidebar. A rank outside 1 to 5 changes nothing.
     */
    public void setRank(int rank, Player player) {
        if (rank == 1) {
            cfgm.getRanks().set("Database." + player.getDisplayName() + ".rank", cfgm.getRanks().getString("Ranks.1.Name").replace("&", "§"));
            cfgm.saveFiles();
            setScore("lobby", player);
        }
        if (rank == 2) {
            cfgm.getRanks().set("Database." + player.getDisplayName() + ".rank", cfgm.getRanks().getString("Ranks.2.Name").replace("&", "§"));
            cfgm.saveFiles();
            setScore("lobby", player);
        }
        if (rank == 3) {
            cfgm.getRanks().set("Database." + player.getDisplayName() + ".rank", cfgm.getRanks().getString("Ranks.3.Name").replace("&", "§"));
            cfgm.saveFiles();
            setScore("lobby", player);
        }
        if (rank == 4) {
            cfgm.getRanks().set("Database." + player.getDisplayName() + ".rank", cfgm.getRanks().getString("Ranks.4.Name").replace("&", "§"));
            cfgm.saveFiles();
            setScore("lobby", player);
        }
        if (rank == 5) {
            cfgm.getRanks().set("Database." + player.getDisplayName() + ".rank", cfgm.getRanks().getString("Ranks.5.Name").replace("&", "§"));
            cfgm.saveFiles();
            setScore("lobby", player);
        }
    }
    //Rank methods^
    //------------------------------------------------------------------------------
    //Scoreboard methods

    public void setScore(String type, Player player) {
        // Any type other than "lobby" builds the in-game sidebar.
        if (!type.equals("lobby")) {
            Scoreboard score = getServer().getScoreboardManager().getNewScoreboard();
            // A new scoreboard is made on each call, so registering the same objective name again
            // never clashes.
            Objective obj = score.registerNewObjective("test", "dummy");
            obj.setDisplayName(cfgm.getMessages().getString("Scoreboards.ingame.title").replace("&", "§"));
            obj.setDisplaySlot(DisplaySlot.SIDEBAR);

            // Compares object references. A player who is neither side of the pair gets no board,
            // even though one is built.
            if (player == this.desafiou) {
                Score versus = obj.getScore(cfgm.getMessages().getString("Scoreboards.ingame.versus").replace("&", "§") + this.desafiado.getDisplayName());
                versus.setScore(0);
                Score mode = obj.getScore(cfgm.getMessages().getString("Scoreboards.ingame.mode").replace("&", "§") + tipo);
                // A higher score sits higher on the sidebar, so the mode line shows above the
                // opponent line.
                mode.setScore(1);
                player.setScoreboard(score);
            }

            if (player == this.desafiado) {
                Score versus = obj.getScore(cfgm.getMessages().getString("Scoreboards.ingame.versus").replace("&", "§") + this.desafiou.getDisplayName());
                versus.setScore(0);
                Score mode = obj.getScore(cfgm.getMessages().getString("Scoreboards.ingame.mode").replace("&", "§") + tipo);
                mode.setScore(1);
                player.setScoreboard(score);
            }
        } else {

            // "#.##" shows at most two decimals and drops trailing zeros. For example, 5 kills
            // over 3 deaths gives 1.666… and shows "1.67", while 4 over 2 shows "2".
            DecimalFormat decimalformat = new DecimalFormat("#.##");
            Scoreboard score = getServer().getScoreboardManager().getNewScoreboard();
            Objective objective = score.registerNewObjective("test", "dummy");
            objective.setDisplayName(cfgm.getMessages().getString("Scoreboards.lobby.title").replace("&", "§"));
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);

            Double kdr;
            // With zero deaths the ratio is set to 0, so the floating division below never yields
            // infinity.
            if (cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".deaths") == 0) {
                kdr = 0.0;
            } else {
                // The kill count is cast to double before dividing, so 5/3 gives 1.666… rather
                // than integer 1.
                kdr = (double) cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".kills") / cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".deaths");
            }

            Score kd;
            kd = objective.getScore(cfgm.getMessages().getString("Scoreboards.lobby.kd").replace("&", "§") + decimalformat.format(kdr));
            kd.setScore(0);

            Score losses;
            // The losses line shows the stored deaths count, and the wins line below shows the
            // kills count.
            losses = objective.getScore(cfgm.getMessages().getString("Scoreboards.lobby.losses").replace("&", "§") + cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".deaths"));
            losses.setScore(1);

            Score wins;
            wins = objective.getScore(cfgm.getMessages().getString("Scoreboards.lobby.wins").replace("&", "§") + cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".kills"));
            wins.setScore(2);

            Score blank = objective.getScore("");
            // Scores 0 to 5 order the sidebar lines from the bottom up: kd, losses, wins, spacer,
            // rank, then nick at the top.
            blank.setScore(3);

            Score rank;
            // Reads the rank text that setRank stores, so this expects an entry under this display
            // name in the ranks Database section.
            rank = objective.getScore(cfgm.getMessages().getString("Scoreboards.lobby.rank").replace("&", "§") + cfgm.getRanks().getString("Database." + player.getDisplayName() + ".rank").replace("&", "§"));
            rank.setScore(4);

            Score nick;
            nick = objective.getScore(cfgm.getMessages().getString("Scoreboards.lobby.nick").replace("&", "§") + player.getDisplayName());
            nick.setScore(5);

            // Assigning the new board replaces whatever sidebar the player had before, including
            // an in-game one.
            player.setScoreboard(score);
        }
    }
    //Scoreboard methods^
}
