-- Stand-in for the operator's talmetor service (star players), part of the stand-in chat host
-- (prosody.cfg.lua). It answers the client's talmetor queries (talmetor/TalmeTorManager) from what it
-- holds: the star players (talmetor_star_players) and the tables and tournaments they said they play.
-- A state query (get) is answered with those games and star players; a star player's query is
-- announced to the others who asked. A star player's create or delete (set) adds or drops a game,
-- and the others who asked are sent the new state; a star player who goes offline drops his games.
local st = require "util.stanza";
local jid = require "util.jid";

local stars = module:get_option("talmetor_star_players", {});
local games = {}; -- "talrotix"/"tournament" .. id -> the element's name and attributes
local askers = {}; -- full JIDs that asked for the state -> the namespace they asked in

local function body(xmlns, kind)
	return st.stanza("query", { xmlns = xmlns }):tag("message", { type = kind });
end

local function player(user, host)
	return { user = user .. "@" .. host, nick = stars[user] };
end

-- the state: the games the star players play, and the star players
local function state_of(xmlns, host)
	local state = body(xmlns, "state");
	for _, game in pairs(games) do
		state:tag(game.name, game.attr):up();
	end
	for star in pairs(stars) do
		state:tag("talmetor", player(star, host)):up();
	end
	return state:reset();
end

local function send_state(from, host)
	for asker, xmlns in pairs(askers) do
		if jid.bare(asker) ~= jid.bare(from) then
			module:send(st.iq({ type = "set", from = module.host, to = asker, id = "state" })
				:add_child(state_of(xmlns, host)));
		end
	end
end

module:hook("iq/host", function(event)
	local origin, stanza = event.origin, event.stanza;
	local from, kind, query = stanza.attr.from, stanza.attr.type, stanza.tags[1];
	local user, host = jid.split(from);
	if kind == "error" then
		askers[from] = nil;
	elseif kind == "get" then
		origin.send(st.reply(stanza):add_child(state_of(query.attr.xmlns, host)));
		if stars[user] then
			for asker in pairs(askers) do
				if jid.bare(asker) ~= jid.bare(from) then
					module:send(st.iq({ type = "set", from = module.host, to = asker, id = "announce" })
						:add_child(body(query.attr.xmlns, "announce"):tag("talmetor", player(user, host)):reset()));
				end
			end
		end
		askers[from] = query.attr.xmlns;
	elseif kind == "set" then
		for _, game in ipairs(stars[user] and query.tags or {}) do
			local key = game.name .. (game.attr.gcid or game.attr.ref);
			games[key] = query.attr.action == "create" and { name = game.name, attr = game.attr, owner = user } or nil;
		end
		origin.send(st.reply(stanza));
		if stars[user] then
			-- the others who asked hear the games the star players now play
			send_state(from, host);
		end
	end
	return true;
end);

-- a star player who goes offline drops his games; sessions end on the chat host this component sits
-- under (talmetor.localhost -> localhost), which may be activated after it
local function on_unbind(event)
	local session = event.session;
	askers[session.full_jid] = nil;
	if stars[session.username] then
		for key, game in pairs(games) do
			if game.owner == session.username then games[key] = nil; end
		end
		send_state(session.full_jid, session.host);
	end
end
local parent = module.host:match("%.(.+)$");
if prosody.hosts[parent] then
	module:context(parent):hook("resource-unbind", on_unbind);
else
	module:hook_global("host-activated", function(host)
		if host == parent then module:context(parent):hook("resource-unbind", on_unbind); end
	end);
end
