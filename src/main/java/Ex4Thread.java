import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Ex4Thread extends JFrame implements Runnable {
	int j = 0;
	final int COUNTS = 3500;
	double t = 0.0;
	double T0 = 0.0;
	int x = 0;
	final int X0 = 10;
	int y = 0;
	final int Y0 = 10;
	final int V0 = 25;
	final double G = 0.98;
	private JPanel aPanel;
	private Thread fThread;
	
	//Constructor
	public Ex4Thread(){
		super("Example 4!"); //Window's title bar
		
		T0 = System.currentTimeMillis();//Set a reference time(latest)
		x = X0;	//Initial x
		y = Y0;	//Initial y
		
		aPanel = new JPanel();	//Create an empty panel
		setDefaultCloseOperation(EXIT_ON_CLOSE); //Bind close function
		setPreferredSize(new Dimension(350,120));
		add(aPanel);	//Add the panel
		
		pack();			//Arrange the components.
		
		start();
	}
	
	public void start(){
		// Repeated start calls launch only one thread.
		if (fThread == null){
			fThread = new Thread(this);
			fThread.start(); //Calls run method!
		}
	}
	
	public void run() {
		j = 0;	//Initialize counter
		
		while (fThread != null){
			try{ 
				Thread.sleep(1);
				t = System.currentTimeMillis() - T0;
				// Milliseconds to seconds; 2000 ms gives t = 2.0.
				t = t / 1000.0;
				System.out.println("\tT: " + y);
				// Moves V0 pixels per second; t = 2.0 gives x = 50.
				x = (int)(V0*t);
				// Drop grows with G*t*t/2; at t = 2.0, y = 10 + (int)1.96 = 11.
				y = Y0 + (int)(G*t*t/2.0);
				paint();
			} catch (InterruptedException e){
				return;
			}
				other();				//Simulate any other operation
				isDone();				//Verify if operation has finished
		}
	
	}
	
	public void other(){
		j++;
		try{Thread.sleep(1);} catch (InterruptedException e) {}
	}
	
	public boolean isDone(){
		boolean done = false;
		// After COUNTS passes, each sleeping at least 2 ms (so at least 7 s), time and position
		// restart and the repaint wipes the drawn dots.
		if (j == COUNTS){
			done = true;
			j = 0;			//Initialization
			T0 = System.currentTimeMillis();
			x = X0;
			y = Y0;
			
			aPanel.repaint();
		}
		
		return done;
	}
	
	public void paint(){
		Graphics g = aPanel.getGraphics();
		g.setColor(Color.red);
		// One dot stays on row 10; the other follows y.
		g.fillOval(x, Y0, 2, 2);
		g.fillOval(x, y, 2, 2);
		g.dispose();
		
	}
	
	
	public static void main(String[] args){
		//Instantiate the class and asign the visibility to true
		new Ex4Thread().setVisible(true);
	}

}
