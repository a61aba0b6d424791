-- Stand-in setup for the operator's chat host: a prosody (Debian package) on 127.0.0.1 only, with the
-- multi-user chat the tables use (conference.localhost), the players of the stand-in game server
-- (stubs/standin/server/Casino) and a stand-in for the talmetor service (mod_talmetor.lua).
-- Started by start-chat-host.sh, which sets CHAT_DATA (data folder, with the TLS key it makes),
-- CHAT_PORT (client port, 5222 if unset) and CHAT_STUBS (this folder).

data_path = ENV_CHAT_DATA
certificates = ENV_CHAT_DATA
run_as_root = true
plugin_paths = { ENV_CHAT_STUBS }
interfaces = { "127.0.0.1" }
c2s_ports = { ENV_CHAT_PORT or 5222 }
log = { info = ENV_CHAT_DATA .. "/prosody.log" }

modules_enabled = { "saslauth"; "tls"; "roster"; "disco"; "ping"; "vcard" }
modules_disabled = { "s2s"; "offline" }

-- The client signs in with its game player id and "<operator>:<token>:<nick>" (openfire/ConnectTask).
authentication = "standin"
-- Player id -> nick, as the stand-in game server holds them.
standin_players = { ["1001"] = "Player1"; ["1002"] = "Player2" }

VirtualHost "localhost"

Component "conference.localhost" "muc"
	-- A new room is open at once: the client (Smack 3) takes the creation reply, which carries two
	-- statuses, for a plain join and so never sends the room configuration that unlocks it.
	muc_room_locking = false

Component "talmetor.localhost" "talmetor"
	-- Player id -> nick of the star players.
	talmetor_star_players = { ["1002"] = "Player2" }
