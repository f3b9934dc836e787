// Stands in for the game's server: TCP game.server.example:8099 (the lounge feed, the games-available
// count and GLGame.GameNetStuff's requests) and UDP server.example:8090 (the race stream). It runs
// in-process on loopback (GameServer.start() / stop()); stubs/hosts points the two names here.
package server;

import com.talnenia.dr.Lib;
import com.talnenia.dr.MLib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Every message is one line (TCP) or one datagram (UDP) of fields joined by "<~>".
 * <p>
 * TCP, the lounge: a client opens with "event_id<~>EVENT<~>0<~>NET_ID<~>0<~>". The server answers
 * "EVENT<~>GAMES<~>n<~>" when n games are open, then sends every second the house player's open game
 * as "EVENT<~>FEED<~>0<~>..." (the fields of a client's FEED 0), and hands each FEED line that a
 * client sends to the other lounge clients with "EVENT<~>" in front. A FEED 1 (a challenge) aimed at
 * the house player is answered with its FEED 2 (race on). "done" ends a connection. A client keeps
 * only the latest line it read, so lines to one client go out at most one each 200 ms.
 * <p>
 * TCP, GameNetStuff's requests, each answered with one line:
 * "TEAM<~>myId<~>team<~>" gives "TEAM<~>id<~>" (a new id for -1, else the team renamed);
 * "NET<~>myId<~>team<~>dC<~>dI<~>" gives "NET<~>net_id<~>rank<~>" (a new lounge id and the daily
 * rank: the place of the team's best et of today in its dragster's class, "nr" for none);
 * "DRAGSTER<~>myId<~>team<~>dC<~>dI<~>" and "RECORD<~>myId<~>team<~>dC<~>dI<~>et|rt<~>time<~>"
 * store the dragster or the record and give the class's tables: "LEADERS" then, for alltime et,
 * today et, alltime rt and today rt, six rows of rank, team and time (the top five, then this
 * team), then for each table whether the team is in its top five.
 * <p>
 * UDP: a client sends "RACE_ID<~>NET_ID<#>1<~>STREAM<~>..." about every 40 ms and "done" when it
 * leaves. The part after "&lt;#&gt;" goes to the other peers of the same race id. The race id of a
 * challenge to the house player is the house's net id: then the house answers with its own stream.
 */
public final class GameServer {
    public static final int TCP_PORT = 8099, UDP_PORT = 8090;
    /** The house player: id, lounge id, team and wager; it drives the game's first dragster. */
    static final int HOUSE_ID = 0, HOUSE_NET_ID = 1, HOUSE_WAGER = 1000, HOUSE_DC = 0, HOUSE_DI = 0;
    static final String HOUSE_TEAM = "house";
    /** From the start line (x 500) to the finish (x 10612), in the game's x units. */
    static final float TRACK = 10112f;

    private static GameServer running;

    private final ServerSocket tcp;
    private final DatagramSocket udp;
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(2);
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final List<Member> lounge = new CopyOnWriteArrayList<>();
    private final Map<Integer, Player> players = new HashMap<>();
    private final List<Rec> records = new ArrayList<>();
    /** race id to the peers' addresses by net id */
    private final Map<String, Map<String, SocketAddress>> races = new HashMap<>();
    private final Map<SocketAddress, House> houseRaces = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1, nextNetId = 1000, ticks;

    /** Starts the server on loopback (once; a second call does nothing). */
    public static synchronized void start() {
        if (running == null) {
            try {
                running = new GameServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Stops the server and forgets what it stored. */
    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    private GameServer() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        tcp = new ServerSocket();
        tcp.setReuseAddress(true);
        tcp.bind(new InetSocketAddress(loopback, TCP_PORT));
        udp = new DatagramSocket(new InetSocketAddress(loopback, UDP_PORT));
        new Thread(this::accept, "game-server-tcp").start();
        new Thread(this::receive, "game-server-udp").start();
        timer.scheduleAtFixedRate(this::loungeTick, 200, 200, TimeUnit.MILLISECONDS);
        timer.scheduleAtFixedRate(this::houseTick, 40, 40, TimeUnit.MILLISECONDS);
    }

    private void close() {
        timer.shutdownNow();
        try {
            tcp.close();
        } catch (IOException e) {
        }
        udp.close();
        for (Socket s : sockets) {
            try {
                s.close();
            } catch (IOException e) {
            }
        }
    }

    // ---------------- TCP ----------------

    private static final class Member {
        final OutputStream out;
        final String event;
        final Queue<String> lines = new ConcurrentLinkedQueue<>();
        long lastOffer;

        Member(OutputStream out, String event) {
            this.out = out;
            this.event = event;
        }
    }

    private record Player(String team, int dC, int dI) {
    }

    private record Rec(int id, int dC, String type, float time, LocalDate day) {
    }

    private record Best(int id, float time) {
    }

    private void accept() {
        while (!tcp.isClosed()) {
            try {
                Socket s = tcp.accept();
                sockets.add(s);
                new Thread(() -> serve(s), "game-server-client").start();
            } catch (IOException e) {
            }
        }
    }

    private void serve(Socket s) {
        Member member = null;
        try (s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = s.getOutputStream();
            String line;
            while ((line = in.readLine()) != null && !line.equals("done")) {
                String[] f = line.split("<~>");
                switch (f[0]) {
                    case "event_id":
                        member = new Member(out, f[1]);
                        int games = openGames();
                        if (games > 0)
                            member.lines.add(member.event + "<~>GAMES<~>" + games + "<~>");
                        member.lines.add(offer(member.event));
                        lounge.add(member);
                        break;
                    case "FEED":
                        if (member != null)
                            feed(member, line, f);
                        break;
                    case "TEAM":
                        write(out, team(f));
                        break;
                    case "NET":
                        write(out, net(f));
                        break;
                    case "DRAGSTER":
                        write(out, dragster(f));
                        break;
                    case "RECORD":
                        write(out, record(f));
                        break;
                }
            }
        } catch (IOException | RuntimeException e) {
        } finally {
            if (member != null)
                lounge.remove(member);
            sockets.remove(s);
        }
    }

    private static void write(OutputStream out, String line) throws IOException {
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private int openGames() {
        int games = 1;
        for (Member m : lounge)
            if (System.currentTimeMillis() - m.lastOffer < 2000)
                games++;
        return games;
    }

    /** Hands a client's FEED line to the other lounge clients; the house answers a challenge. */
    private void feed(Member from, String line, String[] f) {
        if (f[1].equals("0"))
            from.lastOffer = System.currentTimeMillis();
        for (Member m : lounge)
            if (m != from)
                m.lines.add(m.event + "<~>" + line);
        // FEED 1: myId, team, dC, dI, et, the challenged net id, event, wager, the challenger's net id
        if (f[1].equals("1") && Integer.parseInt(f[7]) == HOUSE_NET_ID)
            from.lines.add(from.event + "<~>FEED<~>2<~>" + HOUSE_ID + "<~>" + HOUSE_TEAM + "<~>" + HOUSE_DC + "<~>"
                    + HOUSE_DI + "<~>0.0<~>" + f[10] + "<~>-1<~>" + f[9] + "<~>" + HOUSE_NET_ID + "<~>"
                    + Lib.DWheelDefault[HOUSE_DC][HOUSE_DI] + "<~>false<~>0.0<~>0.0<~>0.0<~>0<~>false<~>0.0<~>"
                    + houseMass() + "<~>0<~>");
    }

    /** The house player's open game, in the fields of a FEED 0. */
    private static String offer(String event) {
        return event + "<~>FEED<~>0<~>" + HOUSE_ID + "<~>" + HOUSE_TEAM + "<~>" + HOUSE_DC + "<~>" + HOUSE_DI
                + "<~>0.0<~>0<~>-1<~>" + HOUSE_NET_ID + "<~>" + HOUSE_WAGER + "<~>0.0<~>0.0<~>0.0<~>"
                + Lib.DWheelPNG[HOUSE_DC][HOUSE_DI] + "<~>" + Lib.DWheelDefault[HOUSE_DC][HOUSE_DI] + "<~>"
                + Lib.DMotorPNG[HOUSE_DC][HOUSE_DI] + "<~>" + Lib.DMotorDefault[HOUSE_DC][HOUSE_DI]
                + "<~>false<~>0<~>false<~>0.0<~>" + houseMass() + "<~>0.0<~>0.0<~>0.0<~>0<~>0<~>nr<~>";
    }

    private static float houseMass() {
        return MLib.mPow[Lib.DMotorPNG[HOUSE_DC][HOUSE_DI]][Lib.DMotorDefault[HOUSE_DC][HOUSE_DI]] - HOUSE_DC;
    }

    /** Each 200 ms one queued line to each lounge client; each second the house's game again. */
    private void loungeTick() {
        boolean offer = ++ticks % 5 == 0;
        for (Member m : lounge) {
            if (offer)
                m.lines.add(offer(m.event));
            String line = m.lines.poll();
            if (line != null) {
                try {
                    write(m.out, line);
                } catch (IOException e) {
                    lounge.remove(m);
                }
            }
        }
    }

    private synchronized String team(String[] f) {
        int id = Integer.parseInt(f[1]);
        if (id < 0)
            id = nextId++;
        Player p = players.get(id);
        players.put(id, new Player(f[2], p == null ? 0 : p.dC, p == null ? 0 : p.dI));
        return "TEAM<~>" + id + "<~>";
    }

    private synchronized String net(String[] f) {
        int id = Integer.parseInt(f[1]), dC = Integer.parseInt(f[3]);
        players.put(id, new Player(f[2], dC, Integer.parseInt(f[4])));
        List<Best> today = best(dC, "et", true);
        String rank = "nr";
        for (int r = 0; r < today.size(); r++)
            if (today.get(r).id == id)
                rank = Integer.toString(r + 1);
        return "NET<~>" + nextNetId++ + "<~>" + rank + "<~>";
    }

    private synchronized String dragster(String[] f) {
        int id = Integer.parseInt(f[1]), dC = Integer.parseInt(f[3]);
        players.put(id, new Player(f[2], dC, Integer.parseInt(f[4])));
        return leaders(id, f[2], dC);
    }

    private synchronized String record(String[] f) {
        int id = Integer.parseInt(f[1]), dC = Integer.parseInt(f[3]);
        players.put(id, new Player(f[2], dC, Integer.parseInt(f[4])));
        records.add(new Rec(id, dC, f[5], Float.parseFloat(f[6]), LocalDate.now()));
        return leaders(id, f[2], dC);
    }

    /** Each team's best time of one kind in class dC (of today only, if asked), fastest first. */
    private List<Best> best(int dC, String type, boolean today) {
        Map<Integer, Float> best = new HashMap<>();
        for (Rec r : records)
            if (r.dC == dC && r.type.equals(type) && r.time > 0 && (!today || r.day.equals(LocalDate.now())))
                best.merge(r.id, r.time, Math::min);
        List<Best> list = new ArrayList<>();
        best.forEach((id, time) -> list.add(new Best(id, time)));
        list.sort((a, b) -> Float.compare(a.time, b.time));
        return list;
    }

    private String leaders(int id, String team, int dC) {
        StringBuilder tables = new StringBuilder("LEADERS"), inTop5 = new StringBuilder();
        for (int t = 0; t < 4; t++) {
            List<Best> list = best(dC, t < 2 ? "et" : "rt", t % 2 == 1);
            int mine = -1;
            for (int r = 0; r < list.size(); r++) {
                Best b = list.get(r);
                if (b.id == id)
                    mine = r;
                if (r < 5)
                    tables.append("<~>").append(r + 1).append("<~>").append(players.get(b.id).team)
                            .append("<~>").append(String.format("%.3f", b.time));
            }
            for (int r = list.size(); r < 5; r++)
                tables.append("<~><~><~>");
            tables.append("<~>").append(mine < 0 ? "nr" : Integer.toString(mine + 1)).append("<~>").append(team)
                    .append("<~>").append(mine < 0 ? "" : String.format("%.3f", list.get(mine).time));
            inTop5.append("<~>").append(mine >= 0 && mine < 5);
        }
        return tables.append(inTop5).append("<~>").toString();
    }

    // ---------------- UDP ----------------

    /** The house player's side of one race against the peer at its address. */
    private final class House {
        final SocketAddress to;
        final String raceId;
        long start, launchAt, heard;
        boolean bothAtLine;
        float x0, et, rt;

        House(SocketAddress to, String raceId) {
            this.to = to;
            this.raceId = raceId;
        }

        /** A new run: the house idles 1 s, does a 5 s burnout, is staged at 8 s. */
        void reset(float peerEt) {
            start = System.nanoTime();
            bothAtLine = false;
            // a close race: near the peer's best et, or 8 to 11 s without one
            et = peerEt > 0 ? peerEt * (0.98f + 0.06f * random.nextFloat()) : 8f + 3f * random.nextFloat();
            rt = 0.2f + 0.25f * random.nextFloat();
        }

        float seconds(long from) {
            return (System.nanoTime() - from) / 1e9f;
        }

        /** The peer's stream: 14 at the line, 17 x, 33 its best et (the client's Receiver's order). */
        void heard(String[] p) {
            heard = System.nanoTime();
            boolean peerAtLine = Boolean.parseBoolean(p[14]);
            if (bothAtLine && seconds(launchAt) > et && !peerAtLine) {
                reset(Float.parseFloat(p[33]));
            } else if (!bothAtLine && seconds(start) >= 8 && peerAtLine) {
                // both staged: the peer's tree waits 2 s, then its lights step three times 0.5 s
                bothAtLine = true;
                x0 = Float.parseFloat(p[17]);
                launchAt = System.nanoTime() + (long) ((3.5f + rt) * 1e9f);
            }
        }

        /** A stream packet of the house's dragster, in the order that the client reads. */
        String packet() {
            float s = seconds(start);
            boolean burnout = s >= 1, heat = s < 6, atLine = s >= 8;
            boolean launched = bothAtLine && System.nanoTime() >= launchAt;
            float t = launched ? Math.min(seconds(launchAt), et) : 0;
            boolean finished = launched && seconds(launchAt) >= et;
            boolean running = launched && !finished;
            // even acceleration over the track in et seconds; speed in x units a fixed step (50 a second)
            float x = running ? x0 + TRACK * (t / et) * (t / et) : 0;
            float v = launched ? 2 * TRACK * t / (et * et) / 50f : 0;
            float fp = running ? 60 : 0;
            String speed = finished ? Integer.toString((int) (v * 4.45)) : "";
            String time = finished ? display(et) : "";
            return "1<~>STREAM<~>1<~>" + (burnout && heat || running) + "<~>" + fp / 60 + "<~>" + v + "<~>0.0<~>0.0<~>"
                    + heat + "<~>" + raceId + "<~>" + Math.max(0, Math.min(5, s - 1)) + "<~>0.0<~>0.0<~>0.05<~>"
                    + atLine + "<~>false<~>0.0<~>" + x + "<~>0.0<~>" + finished + "<~>" + (finished ? et : 0f)
                    + "<~>" + v + "<~>" + speed + "<~>" + time + "<~>" + fp + "<~>0.0<~>" + !running + "<~>"
                    + burnout + "<~>false<~>false<~>false<~>" + launched + "<~>" + display(rt) + "<~>0.0<~>"
                    + !launched + "<~><!!>";
        }
    }

    /** 8.045 for 8.045 s, as the game shows times. */
    private static String display(float seconds) {
        int ms = Math.round(seconds * 1000);
        return ms / 1000 + "." + String.format("%03d", ms % 1000);
    }

    private void receive() {
        byte[] buf = new byte[1024];
        while (!udp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                udp.receive(packet);
                stream(packet.getSocketAddress(), new String(buf, 0, packet.getLength(), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
            }
        }
    }

    private synchronized void stream(SocketAddress from, String msg) throws IOException {
        if (msg.equals("done")) {
            houseRaces.remove(from);
            for (Map<String, SocketAddress> peers : races.values())
                peers.values().remove(from);
            return;
        }
        int cut = msg.indexOf("<#>");
        if (cut < 0)
            return;
        String[] ids = msg.substring(0, cut).split("<~>");
        String body = msg.substring(cut + 3);
        if (ids[0].equals(Integer.toString(HOUSE_NET_ID))) {
            House house = houseRaces.get(from);
            String[] p = body.split("<~>");
            if (house == null) {
                house = new House(from, ids[0]);
                house.reset(Float.parseFloat(p[33]));
                houseRaces.put(from, house);
            }
            house.heard(p);
            return;
        }
        Map<String, SocketAddress> peers = races.computeIfAbsent(ids[0], k -> new HashMap<>());
        peers.put(ids[1], from);
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        for (SocketAddress to : peers.values())
            if (!to.equals(from))
                udp.send(new DatagramPacket(data, data.length, to));
    }

    /** Each 40 ms the house's packet to each of its peers; a peer silent for 10 s is dropped. */
    private synchronized void houseTick() {
        for (Iterator<House> it = houseRaces.values().iterator(); it.hasNext(); ) {
            House house = it.next();
            if (house.seconds(house.heard) > 10) {
                it.remove();
                continue;
            }
            byte[] data = house.packet().getBytes(StandardCharsets.UTF_8);
            try {
                udp.send(new DatagramPacket(data, data.length, house.to));
            } catch (IOException e) {
            }
        }
    }
}
