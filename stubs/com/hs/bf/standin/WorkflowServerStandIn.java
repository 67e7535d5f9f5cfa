package com.hs.bf.standin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

import com.hs.bf.hwsa.HWCommand;
import com.hs.bf.hwsa.HWError;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.ByteHolder;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.HNetWire;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.server.ServerConstants;

/**
 * STAND-IN for the workflow server (the real host is not available here). It listens on
 * 127.0.0.1, decodes every request with the project's own HNet classes and answers from the
 * reply table replies.txt beside it (command id -> outputs). Log-in commands issue a session key;
 * every other command that carries a sessionKey needs a live one, else it gets
 * HWError.HW_INVALID_SESSION_KEY; licence commands are always refused and feature checks answer
 * "not enabled". Outputs are computed from the request: same-named inputs are echoed, ids are
 * fresh numbers, and a result file is a record set whose RECORD comes from the request's filter
 * and whose row carries a fresh ID and a NAME, the filter's keys and the request's values. It has no engine logic.
 * Start: java ... com.hs.bf.standin.WorkflowServerStandIn [port] (default 7201).
 */
public class WorkflowServerStandIn {

	static Logger logger = Logger.getLogger(WorkflowServerStandIn.class);

	private static final Set LOGIN_COMMANDS = new HashSet(java.util.Arrays.asList(
			new Integer[] { HWCommand.SYSTEM_LOGIN, HWCommand.SYSTEM_LOGINWEB, HWCommand.SYSTEM_LOGINBYSSO, HWCommand.SYSTEM_LOGINWEB_DEVICE, HWCommand.SYSTEM_LOGIN_BY_WEBSERVICE }));
	private static final int LOGOUT_COMMAND = HWCommand.SYSTEM_LOGOUT;
	private static final Pattern FILTER = Pattern.compile("<FILTER[^>]*?RECORD=\"([^\"]*)\"");
	private static final Pattern KEY = Pattern.compile("<KEY[^>]*?NAME=\"([^\"]*)\"[^>]*?VALUE=\"([^\"]*)\"");

	private final ServerSocket serverSocket;
	private final Map table = new HashMap();
	private final Set liveKeys = Collections.synchronizedSet(new HashSet());
	private final AtomicInteger nextId = new AtomicInteger(1000);
	private final File workDir;

	public WorkflowServerStandIn(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		workDir = Files.createTempDirectory("standin").toFile();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				WorkflowServerStandIn.class.getResourceAsStream("replies.txt"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			if (line.startsWith("#") || line.trim().length() == 0) {
				continue;
			}
			String[] cols = line.split(" \\| ", 3);
			Integer id = Integer.valueOf(cols[0].trim());
			String[] entry = { cols[1].trim(), cols.length > 2 ? cols[2].trim() : "" };
			String[] known = (String[]) table.get(id);
			if (known == null || known[1].length() == 0) {
				table.put(id, entry);
			}
		}
		reader.close();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void start() {
		Thread acceptor = new Thread("standin-accept") {
			public void run() {
				while (!serverSocket.isClosed()) {
					try {
						final Socket socket = serverSocket.accept();
						new Thread("standin-call") {
							public void run() {
								serve(socket);
							}
						}.start();
					} catch (IOException e) {
						// closed
					}
				}
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	public static void main(String[] args) throws Exception {
		WorkflowServerStandIn server = new WorkflowServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 7201);
		server.start();
		System.out.println("Stand-in workflow server listening on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}

	private void serve(Socket socket) {
		try {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			OutputStream out = new BufferedOutputStream(socket.getOutputStream());
			HNetWire.writeString(out, ServerConstants.SERVER_MARK);
			HNetWire.flush(out);
			int[] commandId = new int[1];
			List params = HNetWire.readRequest(in, commandId);
			Map request = decode(params);
			List names = new ArrayList();
			List outputs = new ArrayList();
			int ack = answer(commandId[0], request, names, outputs);
			logger.info("command " + commandId[0] + " " + request.keySet() + " -> ack " + ack + " " + names);
			HNetWire.writeReply(out, ack, names, outputs);
		} catch (Exception e) {
			logger.error("Stand-in call failed", e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// closed
			}
		}
	}

	/** Request values by name: Integer, String, Boolean, byte[], Byte, File, or a List's byte size. */
	private Map decode(List params) throws IOException {
		Map values = new LinkedHashMap();
		for (int i = 0; i < params.size(); i++) {
			HNetWire.Param p = (HNetWire.Param) params.get(i);
			InputStream in = new ByteArrayInputStream(p.payload);
			Object value;
			switch (p.tag) {
			case HNetWire.TAG_INT: IntHolder ih = new IntHolder(); ih.unmarshal(in); value = ih.getValue(); break;
			case HNetWire.TAG_STRING: StringHolder sh = new StringHolder(true); sh.unmarshal(in); value = sh.getValue(); break;
			case HNetWire.TAG_BOOLEAN: BooleanHolder bh = new BooleanHolder(p.payload.length); bh.unmarshal(in); value = bh.getValue(); break;
			case HNetWire.TAG_BYTES: ByteArrayHolder ah = new ByteArrayHolder(); ah.unmarshal(in); value = ah.getValue(); break;
			case HNetWire.TAG_BYTE: ByteHolder yh = new ByteHolder((byte) 0); yh.unmarshal(in); value = yh.getValue(); break;
			case HNetWire.TAG_FILE: HNetFile fh = new HNetFile(false); fh.unmarshal(in);
				value = fh.isFile() ? fh.getFileStore().getStorage() : null; break;
			default: value = new Integer(p.payload.length);
			}
			values.put(p.name, value);
		}
		return values;
	}

	private int answer(int commandId, Map request, List names, List outputs) throws IOException {
		String[] entry = (String[]) table.get(commandId);
		if (entry == null) {
			return HWError.HW_UNKNOWN_COMMAND;
		}
		int ack = 0;
		String sessionKey = null;
		if (entry[0].indexOf("License") >= 0) {
			ack = HWError.HW_INVALID_LICENSE_KEY;
		} else if (LOGIN_COMMANDS.contains(commandId)) {
			sessionKey = UUID.randomUUID().toString();
			liveKeys.add(sessionKey);
		} else if (request.containsKey("sessionKey") && !liveKeys.contains(request.get("sessionKey"))) {
			ack = HWError.HW_INVALID_SESSION_KEY;
		} else if (commandId == LOGOUT_COMMAND) {
			liveKeys.remove(request.get("sessionKey"));
		}

		// Every output's value first (guards read earlier values), then the guards: once with
		// every file marker taken as present, once more with the markers of what is sent.
		List specs = splitOutputs(entry[1]);
		Map built = new LinkedHashMap();
		for (int i = 0; i < specs.size(); i++) {
			String[] spec = (String[]) specs.get(i);
			built.put(spec[0], value(entry[0], spec[0], spec[1], request, built, sessionKey));
		}
		byte[] markers = null;
		for (int pass = 0; pass < 2; pass++) {
			names.clear();
			outputs.clear();
			for (int i = 0; i < specs.size(); i++) {
				String[] spec = (String[]) specs.get(i);
				boolean send = spec[2] == null ? ack == 0 : new Guard(spec[2], ack, markers, request, built).evaluate();
				if (send) {
					names.add(spec[0]);
					outputs.add(built.get(spec[0]));
				}
			}
			markers = HNetWire.markersOf(outputs);
		}
		for (int i = 0; i < specs.size(); i++) {
			String[] spec = (String[]) specs.get(i);
			if (spec[3] != null && (spec[3].length() == 0 || new Guard(spec[3], ack, markers, request, built).evaluate())) {
				((HNetFile) built.get(spec[0])).setFiveBytesForLength(false);
				((HNetFile) built.get(spec[0])).setSkipSize(4);
			}
		}
		return ack;
	}

	/** Each output as { name, type, guard or null, four-byte condition ("" always) or null }. */
	private static List splitOutputs(String outputs) {
		List specs = new ArrayList();
		int depth = 0;
		int start = 0;
		for (int i = 0; i <= outputs.length(); i++) {
			char c = i < outputs.length() ? outputs.charAt(i) : ',';
			if (c == '[' || c == '(') depth++;
			if (c == ']' || c == ')') depth--;
			if (c == ',' && depth == 0) {
				String part = outputs.substring(start, i).trim();
				start = i + 1;
				if (part.length() == 0) continue;
				Matcher m = Pattern.compile("(\\w+):([\\w/]+)(@4(?:\\((.*?)\\))?)?(?:\\[(.*)\\])?").matcher(part);
				m.matches();
				String four = m.group(3) == null ? null : m.group(4) == null ? "" : m.group(4);
				specs.add(new String[] { m.group(1), m.group(2), m.group(5), four });
			}
		}
		return specs;
	}

	private HNetMarshal value(String method, String name, String type, Map request, Map built, String sessionKey)
			throws IOException {
		Object input = request.get(name);
		if (type.equals("StringHolder")) {
			String s;
			if (name.equals("sessionKey") && sessionKey != null) s = sessionInfo(sessionKey, request);
			else if (input instanceof String) s = (String) input;
			else if (name.equals("userID") && request.containsKey("loginID")) s = text(request.get("loginID"));
			else if (name.equals("checkOutUserID")) s = text(request.get("userID"));
			else if (name.equals("serverTime")) s = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
			else if (name.endsWith("ID") || name.endsWith("Id")) s = String.valueOf(nextId.incrementAndGet());
			else s = name + nextId.incrementAndGet();
			return new StringHolder(s, true);
		}
		if (type.equals("IntHolder")) {
			if (input instanceof Integer) return new IntHolder(((Integer) input).intValue());
			return new IntHolder(isCountKey(name) ? 0 : nextId.incrementAndGet());
		}
		if (type.equals("BooleanHolder")) {
			return new BooleanHolder(input instanceof Boolean ? ((Boolean) input).booleanValue() : !name.equals("use"), 4);
		}
		if (type.startsWith("HNetFile") && !type.startsWith("HNetFileArrayList")) {
			return new HNetFile(recordSet(method, name, request), true);
		}
		String[] list = type.split("/");
		boolean files = list[0].equals("HNetFileArrayList");
		HNetMarshalArrayList items = files
				? new HNetFileArrayList(new DefaultHNetMarshalFactory(HNetFile.class, new Object[] { Boolean.TRUE }), null)
				: new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));
		Object count = list.length > 1 ? (request.containsKey(list[1]) ? request.get(list[1])
				: new Integer(((IntHolder) built.get(list[1])).getValue())) : new Integer(0);
		for (int i = 0; i < ((Integer) count).intValue(); i++) {
			items.add(files ? (Object) new HNetFile(recordSet(method, name, request), true) : new IntHolder(nextId.incrementAndGet()));
		}
		return items;
	}

	/** The session information a log-in returns: the key with the user and the server's address. */
	private static String sessionInfo(String key, Map request) throws IOException {
		return "<SESSIONINFO KEY=\"" + key + "\" USERID=\"" + escape(text(request.get("loginID"))) + "\" SERVERID=\"0000000001\" IP=\""
				+ text(request.get("serverIP")) + "\" PORT=\"" + text(request.get("serverPort")) + "\"/>";
	}

	/** The item count of a list sent after it: no list items are made up, so it is 0. */
	private static boolean isCountKey(String name) {
		return name.equals("fileCount") || name.equals("fileCnt");
	}

	private static String text(Object value) throws IOException {
		if (value instanceof byte[]) return new String((byte[]) value, "UTF-8");
		if (value instanceof File) return new String(Files.readAllBytes(((File) value).toPath()), "UTF-8");
		return value == null ? "" : String.valueOf(value);
	}

	/** A record set file: RECORD from the request's filter, one row of its keys and the request's values. */
	private File recordSet(String method, String output, Map request) throws IOException {
		String record = output.toUpperCase().replaceAll("(?<=.)(RS)?FILE$", "");
		StringBuffer row = new StringBuffer();
		for (Object entry : request.entrySet()) {
			Map.Entry e = (Map.Entry) entry;
			String name = (String) e.getKey();
			Object value = e.getValue();
			String s = value instanceof Integer || value instanceof Boolean || value instanceof String ? String.valueOf(value) : null;
			String t = value instanceof byte[] || value instanceof File || value instanceof String ? text(value) : "";
			Matcher filter = FILTER.matcher(t);
			if (filter.find()) {
				record = filter.group(1);
				for (Matcher key = KEY.matcher(t); key.find();) {
					row.append('<').append(key.group(1)).append('>').append(key.group(2)).append("</").append(key.group(1)).append('>');
				}
			} else if (s != null && !name.equals("sessionKey") && !name.equals("password")) {
				row.append('<').append(name).append('>').append(escape(s)).append("</").append(name).append('>');
			}
		}
		// Every record has an id and a name; a fresh id, and a name made from the record and the id.
		int id = nextId.incrementAndGet();
		if (row.indexOf("<NAME>") < 0) row.insert(0, "<NAME>" + record + "-" + id + "</NAME>");
		if (row.indexOf("<ID>") < 0) row.insert(0, "<ID>" + id + "</ID>");
		String xml = "<HWRECORDSET NAME=\"" + method.toUpperCase() + "\" RECORD=\"" + record + "\"><HWRECBODY><" + record + ">"
				+ row + "</" + record + "></HWRECBODY></HWRECORDSET>";
		File file = File.createTempFile("reply", ".xml", workDir);
		FileOutputStream out = new FileOutputStream(file);
		out.write(xml.getBytes("UTF-8"));
		out.close();
		return file;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Evaluates a guard of the reply table with the project's own HWUtil checks. */
	private static class Guard {
		private final List tokens = new ArrayList();
		private int pos = 0;
		private final int ack;
		private final byte[] markers;
		private final Map request;
		private final Map built;

		Guard(String text, int ack, byte[] markers, Map request, Map built) {
			Matcher m = Pattern.compile("\\|\\||&&|==|!=|[()!*,]|[\\w.]+").matcher(text);
			while (m.find()) tokens.add(m.group());
			this.ack = ack;
			this.markers = markers;
			this.request = request;
			this.built = built;
		}

		boolean evaluate() {
			return truth(or());
		}

		private String peek() {
			return pos < tokens.size() ? (String) tokens.get(pos) : "";
		}

		private String next() {
			return (String) tokens.get(pos++);
		}

		private static boolean truth(Object v) {
			return v instanceof Boolean ? ((Boolean) v).booleanValue() : v instanceof Integer ? ((Integer) v).intValue() != 0 : v != null;
		}

		private Object or() {
			Object v = and();
			while (peek().equals("||")) { next(); Object w = and(); v = truth(v) || truth(w); }
			return v;
		}

		private Object and() {
			Object v = unary();
			while (peek().equals("&&")) { next(); Object w = unary(); v = truth(v) && truth(w); }
			return v;
		}

		private Object unary() {
			if (peek().equals("!")) { next(); return !truth(unary()); }
			Object v = product();
			if (peek().equals("==") || peek().equals("!=")) {
				boolean equal = next().equals("==");
				return equal == v.equals(product());
			}
			return v;
		}

		private Object product() {
			Object v = term();
			while (peek().equals("*")) { next(); v = ((Integer) v).intValue() * ((Integer) term()).intValue(); }
			return v;
		}

		private Object term() {
			String t = next();
			if (t.equals("(")) { Object v = or(); next(); return v; }
			if (Character.isDigit(t.charAt(0))) return Integer.valueOf(t);
			if (t.equals("any")) { next(); return Boolean.TRUE; }
			if (t.equals("ack")) return ack;
			if (t.equals("rpb")) { next(); next(); return markers; }
			if (t.startsWith("HWUtil.")) {
				next();
				List args = new ArrayList();
				while (!peek().equals(")")) { if (peek().equals(",")) next(); else args.add(or()); }
				next();
				if (t.equals("HWUtil.isReceiveFile")) return markers == null || HWUtil.isReceiveFile(markers, ((Integer) args.get(1)).intValue());
				if (t.equals("HWUtil.isValid")) return args.get(0) != null && String.valueOf(args.get(0)).length() > 0;
				if (t.equals("HWUtil.isFileArrayItemExist")) return !((List) args.get(0)).isEmpty();
				if (t.equals("HWUtil.changeRSFile")) return HWUtil.changeRSFile(((Integer) args.get(0)).intValue(), (HNetFile) args.get(1));
				throw new IllegalArgumentException(t);
			}
			String name = t.endsWith(".getValue") ? t.substring(0, t.length() - 9) : t;
			if (t.endsWith(".getValue")) { next(); next(); }
			if (request.containsKey(name)) return request.get(name);
			Object v = built.get(name);
			if (v instanceof IntHolder) return ((IntHolder) v).getValue();
			if (v instanceof BooleanHolder) return ((BooleanHolder) v).getValue();
			return v;
		}
	}
}
